/*
 * Shows Family entries as user cards in a RecyclerView, followed by an extra "add" row while the
 * list is short. getItemCount adds that row only when the list has at most six entries, or when
 * the list is null. getItemViewType tags the last position as TYPE_ADD only when it lies just past
 * the list. The selected position is static, so every instance of the adapter shares it, and
 * setData highlights the matching card. Both holder kinds forward taps to one OnItemClickListener
 * with the clicked view and the adapter position. The listener is re-applied on every bind.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.OnItemClickListener;
import com.talvirio.overseas.utils.UserUtils;

import java.util.List;

public class YSUserListAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Static, so the value is shared by all instances and persists after an adapter is replaced.
     * Changing it only stores the number. Cards already bound keep their background until they are
     * bound again.
     */
    private static int selectPosition = 0;
    private List<Family> mList;
    private OnItemClickListener mOnItemClickListener;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_ADD = 1;
    /**
     * Static and reassigned by every constructor call, so all instances use the options from the
     * latest construction.
     */
    private static DisplayImageOptions options;

    public YSUserListAdapter(Context context, List<Family> list) {
        mContext = context;
        mList = list;
        options=UserUtils.getDisplayImageOptions();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int  position) {
        selectPosition=position;
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM produces the add button holder.
        if(viewType == TYPE_ITEM){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ys_user_item, parent, false);
            return new DefaultViewHolder(view);
        }else{
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ys_user_add, parent, false);
            return new AddButViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  int position) {
        if(holder instanceof DefaultViewHolder){
            DefaultViewHolder mDefaultViewHolder= (DefaultViewHolder)holder;
            // This branch runs only for item positions, which are always below the list size, so
            // get(position) stays in range.
            mDefaultViewHolder.setData(mContext,mList.get(position),position);
            // The listener is set again on every bind. A listener given after rows exist therefore
            // reaches them the next time they are bound.
            mDefaultViewHolder.setOnItemClickListener(mOnItemClickListener);
        }else if(holder instanceof AddButViewHolder){
            AddButViewHolder mAddButViewHolder= (AddButViewHolder)holder;
            mAddButViewHolder.setOnItemClickListener(mOnItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // Traced counts: a null list gives 1 (only the add row), 3 entries give 4, 6 entries give
        // 7, and 7 entries give 7 with no add row.
        if(mList==null){
            return 1;
        }else if(mList.size()>6){
            return mList.size();
        }else{
            return mList.size()+1;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Both tests are needed. With 3 entries the count is 4, and position 3 passes both tests,
        // so it is TYPE_ADD. With 7 entries the count is 7, and position 6 is last but is not 7,
        // so it stays TYPE_ITEM. A null list makes position 0 the add row.
        if ((position+1)==getItemCount() && position==(mList==null ? 0 : mList.size())) {
            return TYPE_ADD;
        }else{
            return TYPE_ITEM;
        }
    }
    

    static class DefaultViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener  {
        LinearLayout user_layout; //底部布局
        CircleImageView user_icon; //头像
        ImageView user_edit; //编辑按钮
        TextView user_naem; //用户名
        TextView date_type;  //日期类型
        TextView user_date; //日期  年 月 日  时
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole card and the edit button below share this onClick. The listener must use
            // the view argument to tell them apart.
            itemView.setOnClickListener(this);
            user_layout = (LinearLayout)itemView.findViewById(R.id.user_layout);
            user_icon = (CircleImageView)itemView.findViewById(R.id.user_icon);
            user_edit = (ImageView)itemView.findViewById(R.id.user_edit);
            user_naem = (TextView) itemView.findViewById(R.id.user_naem);
            date_type = (TextView) itemView.findViewById(R.id.date_type);
            user_date = (TextView)itemView.findViewById(R.id.user_date);
            user_edit.setOnClickListener(this);
        }

        /**
         * 设置监听器
         *
         * @param onItemClickListener
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public void setData(Context mContext, Family mFamily, int position) {
            //设置头像
            String image = mFamily.getAvatar();
            // Null, the empty string and the literal "anyType{}" are all treated as no avatar.
            if (image == null || image.equals("") || image.equals("anyType{}")) {
                image = "";
            }
            if (image.length() > 0 && !image.startsWith("http://") && !image.startsWith("https://")) {
                image = "http://wap.app-host.example/images/user/" + image;
            }
            ImageLoader.getInstance().displayImage(image, user_icon, YSUserListAdapter.options);

            //设置用户名
            user_naem.setText(mFamily.getName());
            //日期类型
            date_type.setText(UserUtils.getDataType(mFamily.getUserString()));
            //出生日期
            user_date.setText(UserUtils.getBirthday(mContext, mFamily.getUserString()));
            // Compares against the static selection, so the highlighted card follows whatever
            // position was last set on any instance.
            if (position == YSUserListAdapter.selectPosition)
                user_layout.setBackgroundResource(R.mipmap.mingri_tianjia1);
            else
                user_layout.setBackgroundResource(R.mipmap.mingri_tianjia);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the row is being
                // removed or not yet laid out, so the listener can receive -1.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    static class AddButViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout ys_user_add;
        OnItemClickListener mOnItemClickListener;

        public AddButViewHolder(View itemView) {
            super(itemView);
            ys_user_add = (RelativeLayout)itemView.findViewById(R.id.ys_user_add);
            // Only the inner RelativeLayout takes taps, not the whole item view.
            ys_user_add.setOnClickListener(this);
        }

        public void setData() {
        }

        /**
         * 设置监听器
         *
         * @param onItemClickListener
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
