/*
 * Lists Friends, each with a round avatar, a name, a month and day taken from the user string by
 * UserUtils, and a count from getBirthDayLeast followed by a resource suffix. The adapter stores
 * the click and long-click listeners and copies them into each holder at creation. Only the avatar
 * image reacts to taps, reporting the holder position back through those listeners.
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
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.UserUtils;

import java.util.List;

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.MyViewHolder> {
	private List<Friends> mDataList;
	private Context mContext;
	private int type;
    private String day;
	private DisplayImageOptions options;
	public BirthdayAdapter(Context context, List<Friends> mDataList, int type) {
		this.mContext = context;
		this.mDataList = mDataList;
		this.type = type;
		day =mContext.getString(R.string.name_text10);

		// One option set serves every row. It uses the same placeholder for loading, for an empty
		// URI and for a failure. A corner radius of 360 pixels rounds any square avatar up to 720
		// pixels wide into a circle. Caching in memory and on disk lets rows scrolled back into
		// view reload without refetching.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.head_portrait01)
				.showImageForEmptyUri(R.mipmap.head_portrait01)
				.showImageOnFail(R.mipmap.head_portrait01)
				.displayer(new RoundedBitmapDisplayer(360))
				.cacheInMemory(true).cacheOnDisk(true).build();
	}
	private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
	private int item = 0;


	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.birthday_item, parent, false);
		// Listeners are read at creation time, so both setters must run before the first holders
		// are made.
		MyViewHolder holder = new MyViewHolder(view, mItemClickListener,mItemLongClickListener);
		
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		Friends friend = mDataList.get(position);
		// For a null or empty avatar URL the loader cancels any pending load into this recycled
		// view and shows the empty-URI placeholder, head_portrait01.
		ImageLoader.getInstance().displayImage(friend.getAvatar(), holder.user_icon, options);
		holder.user_name.setText(friend.getName()); 
		holder.user_birthday.setText(UserUtils.getUserStringToMonthAndDay(mContext,friend.getUserString()));
		// The count is concatenated directly with the suffix string; no separator is added.
		holder.user_day.setText(friend.getBirthDayLeast()+day);
	}
	
	@Override
	public int getItemCount() {
		return mDataList.size();
	}
	
	public void setItem(int item){
		this.item = item;
	}
	
	public void setOnItemClickListener(MyItemClickListener listener) {
		this.mItemClickListener = listener;
	}
	public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }
	
	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
	View.OnLongClickListener{
		private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        private ImageView user_icon;
        private TextView user_name,user_birthday,user_day;
		public MyViewHolder(View itemView, MyItemClickListener listener,MyItemLongClickListener longClickListener) {
			super(itemView);
			user_icon = (ImageView) itemView.findViewById(R.id.user_icon);
			user_name = (TextView) itemView.findViewById(R.id.user_name);
			user_birthday = (TextView)itemView.findViewById(R.id.user_birthday);
			user_day = (TextView)itemView.findViewById(R.id.user_day);
			mListener = listener;
            mLongClickListener = longClickListener;
            // Only the avatar is wired for taps; the rest of the row reports no clicks.
            user_icon.setOnClickListener(this);
            user_icon.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if(mListener!=null){
				// Passes the constructor's type along with the position.
				mListener.onItemClick(view, getPosition(),type);
 			}
		}

        @Override
        public boolean onLongClick(View arg0) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(arg0, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no ordinary
            // click follows it.
            return true;
        }

	
	}
}
