/*
 * Binds InfoBean entries as rows with a thumbnail, title, summary and comment count, followed by
 * one footer row that shows the load-more state. getItemCount always adds one for that footer and
 * getItemViewType marks the last position as it, so data rows fill positions 0 to size-1. The
 * footer's look follows load_more_status, which changeMoreStatus sets. addItem prepends to the
 * shared list and addMoreItem appends to it, and each then rebinds every row. Click listeners are
 * copied into each holder when it is built, so they must be set before rows are created.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.InfoBean;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	// 正在加载
	public static final int LOADING_MORE = 1;
	// 上拉加载更多
	public static final int PULLUP_LOAD_MORE = 0;
	// 无数据
	public static final int NO_DATA = -1;
	private MyItemClickListener mItemClickListener;
	private MyItemLongClickListener mItemLongClickListener;
	private LayoutInflater mInflater;
	/**
	 * Shared display options: one placeholder for loading, empty URI and failure, memory and disk
	 * caching, and corners rounded with radius 20.
	 */
	private DisplayImageOptions options;
	private static final int TYPE_ITEM = 0; //普通Item View
	private static final int TYPE_FOOTER = 1; //底部FootView
	private Context mContext;
	/**
	 * Held by reference, so addItem and addMoreItem also change the list the caller passed in.
	 */
	List<InfoBean> mlist;
	private int showType = PULLUP_LOAD_MORE;
	/**
	 * Footer state, one of PULLUP_LOAD_MORE, LOADING_MORE or NO_DATA; it starts at 0, the pull-up
	 * prompt.
	 */
	private int load_more_status = 0;
	/**
	 * These labels are read once in the constructor, so binding does no resource lookups.
	 */
	private String Comment_str;
	private String pull_to_refresh_footer_pull_label;
	private String xlistview_header_hint_loading;


	public InfoAdapter(Context context, List<InfoBean> info) {
		mContext = context;
		mlist = info;
		mInflater = LayoutInflater.from(context);
		Comment_str = context.getString(R.string.Comment_str);
		pull_to_refresh_footer_pull_label = context.getString(R.string.pull_to_refresh_footer_pull_label);
		xlistview_header_hint_loading = context.getString(R.string.xlistview_header_hint_loading);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.ex_icon_coffe) // resource
				// or
				// drawable
				.showImageForEmptyUri(R.mipmap.ex_icon_coffe) // resource or
				// drawable
				.showImageOnFail(R.mipmap.ex_icon_coffe) // resource or drawable
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		if(viewType==TYPE_ITEM){
			View view = mInflater.inflate(R.layout.info_list_item,
					viewGroup, false);
			MyViewHolder holder = new MyViewHolder(view,mItemClickListener,mItemLongClickListener);
			return holder;
		}else if(viewType==TYPE_FOOTER){
			View view = mInflater.inflate(R.layout.xlistview_footer,
					viewGroup, false);
			FootViewHolder holder = new FootViewHolder(view,mItemClickListener,mItemLongClickListener);
			return holder;
		}
		// getItemViewType only returns TYPE_ITEM or TYPE_FOOTER, so this branch is not reached
		// from the shown code.
		return null;
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof MyViewHolder){
			MyViewHolder myViewHolder = (MyViewHolder) holder;
			InfoBean bean = mlist.get(position);
			// A recycled row may have been greyed, so unread rows restore the colors saved when
			// the holder was built.
			if(bean.isRead()){
				myViewHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.numpicker_text02));
			}else{
				myViewHolder.name.setTextColor(myViewHolder.nameColors);
			}
			myViewHolder.name.setText(bean.getTitle());
			// Values starting with http load as given, and any other non-empty value is taken as a
			// path under a fixed server image base. Null or empty values pass through unchanged,
			// so the loader shows its empty-URI placeholder.
			if(bean.getThumbImage()!=null&&!bean.getThumbImage().equals("")){
				if(bean.getThumbImage().startsWith("http")){
					ImageLoader.getInstance().displayImage(bean.getThumbImage(), myViewHolder.image, options);
				}else{
					ImageLoader.getInstance().displayImage("http://admin.app.example/Content/Images"+bean.getThumbImage(), myViewHolder.image, options);
				}
			}else{
				ImageLoader.getInstance().displayImage(bean.getThumbImage(), myViewHolder.image, options);
			}

			String descr = bean.getDescr();
			myViewHolder.summary.setText(descr);
			int comment=bean.getComment();
			// The count is followed by the suffix string, e.g. 5 gives "5" plus the suffix.
			myViewHolder.info_list_Comment.setText(comment + Comment_str);
		}else if(holder instanceof FootViewHolder){
			FootViewHolder footViewHolder = (FootViewHolder) holder;
			// NO_DATA only hides the content view, while the other two states make it visible
			// again. Any other value leaves the recycled footer as it was.
			switch (load_more_status) {
				case PULLUP_LOAD_MORE:
					footViewHolder.mHintView.setText(pull_to_refresh_footer_pull_label);
					footViewHolder.mProgressBar.setVisibility(View.INVISIBLE);
					footViewHolder.mContentView.setVisibility(View.VISIBLE);
					break;
				case LOADING_MORE:
					footViewHolder.mHintView.setText(xlistview_header_hint_loading);
					footViewHolder.mProgressBar.setVisibility(View.VISIBLE);
					footViewHolder.mContentView.setVisibility(View.VISIBLE);
					break;
				case NO_DATA:
					footViewHolder.mContentView.setVisibility(View.GONE);
					break;
			}
		}
	}


	@Override
	public int getItemCount() {
		// Example: 3 beans give 4 rows, the last being the footer.
		return mlist.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with 3 beans, position 3 is the footer and positions 0 to 2 are mlist indexes.
		if (position + 1 == getItemCount()) {
			return TYPE_FOOTER;
		} else {
			return TYPE_ITEM;
		}
	}

	class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener, View.OnLongClickListener {
		ImageView image;
		TextView name;
		TextView summary;
		TextView info_list_Comment;
		/**
		 * The original text colors, saved before any binding changes them.
		 */
		ColorStateList nameColors;
		private MyItemClickListener mListener;
		private MyItemLongClickListener mLongClickListener;

        public MyViewHolder(View view,MyItemClickListener listener,MyItemLongClickListener longClickListener) {
			super(view);
			image = (ImageView) view.findViewById(R.id.info_list_item_image);
			name = (TextView) view.findViewById(R.id.info_list_name);
			nameColors = name.getTextColors();
			summary = (TextView) view.findViewById(R.id.info_list_summary);
			info_list_Comment= (TextView) view.findViewById(R.id.info_list_Comment);

			this.mListener = listener;
			this.mLongClickListener = longClickListener;
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// Passes the layout position and a fixed third argument of 0.
				mListener.onItemClick(v, getLayoutPosition(), 0);
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (mLongClickListener != null) {
				mLongClickListener.onItemLongClick(v, getPosition());
			}
			// Returning true consumes the long press, so no normal click follows it.
			return true;
		}
	}

	class FootViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener, View.OnLongClickListener {
		private RelativeLayout mContentView;
		private ProgressBar mProgressBar;
		private TextView mHintView;
		private MyItemClickListener mListener;
		private MyItemLongClickListener mLongClickListener;

		public FootViewHolder(View view,MyItemClickListener listener,MyItemLongClickListener longClickListener) {
			super(view);
			mContentView = (RelativeLayout) view.findViewById(R.id.xlistview_footer_content);
			mProgressBar = (ProgressBar) view
					.findViewById(R.id.xlistview_footer_progressbar);
			mHintView = (TextView) view.findViewById(R.id.xlistview_footer_hint_textview);

			this.mListener = listener;
			this.mLongClickListener = longClickListener;
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.onItemClick(v, getLayoutPosition(), 0);
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (mLongClickListener != null) {
				mLongClickListener.onItemLongClick(v, getPosition());
			}
			return true;
		}
	}


	/**
	 * 设置Item点击监听
	 * @param listener
	 */
	public void setOnItemClickListener(MyItemClickListener listener){
		// Only holders created after this call get the listener; existing holders keep what they
		// had.
		this.mItemClickListener = listener;
	}

	/**
	 * 设置Item长按事件
	 * @param longClickListener
	 */
	public void setOnItemLongClickListener(MyItemLongClickListener longClickListener){
		this.mItemLongClickListener = longClickListener;
	}
	public void addItem(List<InfoBean> newDatas) {
		// newDatas is changed too: it ends up holding the new entries followed by the old ones,
		// and mlist is then emptied and refilled from it. Example: mlist [A, B] and newDatas [C]
		// give [C, A, B] in both lists.
		newDatas.addAll(this.mlist);
		mlist.removeAll(mlist);
		this.mlist.addAll(newDatas);
		notifyDataSetChanged();
	}

	public void addMoreItem(List<InfoBean> newDatas) {

		// New entries land after the current data and before the footer.
		this.mlist.addAll(newDatas);
		notifyDataSetChanged();

	}

	public void changeMoreStatus(int status) {
		// Rebinds every row, not just the footer.
		load_more_status = status;
		notifyDataSetChanged();
	}

	public void setShowType(int type) {
		this.showType = type;
	}

}
