/*
 * Lists YearBase entries in a RecyclerView as buttons labelled with the year plus a localized
 * suffix. One position, stored in item and starting at 0, gets the highlighted background, and
 * every other position gets the plain one. The listeners are passed to holders when they are
 * created and attached to the button, not the row. So they must be set before rows are built, and
 * only taps on the button are reported. A click sends the view, the holder position and the type
 * field.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.YearBase;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class YearSelectAdapter extends RecyclerView.Adapter<YearSelectAdapter.MyViewHolder> {

	private Context mContext;

	private List<YearBase> yearList;

	// 声明当前的位置
	private int item = 0;

	/**
	 * A suffix loaded once from resources and appended to each year label.
	 */
	private String year;

	// 声明自定义的监听接口的成员变量
	private MyItemClickListener mItemClickListener;

	// 声明自定义的长按监听接口的成员变量
	private MyItemLongClickListener mItemLongClickListener;

	// 声明自定义的type成员变量
	private int type;

	public YearSelectAdapter(Context mContext, List<YearBase> yearList) {
		this.mContext = mContext;
		this.yearList = yearList;
		year = mContext.getString(R.string.year);
	}

	// 重写onCreateViewHolder方法，返回一个自定义的ViewHolder
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.year_item, parent, false);

		// 创建一个ViewHolder
		MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
		return holder;
	}

	// 重写onBindViewHolder方法，更新数据
	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		// Concatenates the year value with the suffix, for example a year of 5 becomes "5"
		// followed by the suffix text.
		holder.year_but.setText(yearList.get(position).getYear() + year);
		// Both branches set a background, so a reused holder never keeps the highlight of the row
		// it showed before.
		if (position == item) {
			holder.year_but.setBackgroundResource(R.drawable.button_search_normal);
		} else {
			holder.year_but.setBackgroundResource(R.drawable.button_search_norma2);
		}
	}

	@Override
	public int getItemCount() {
		return yearList.size();
	}

	// 自定义的ViewHolder，持有每个Item的的所有界面元素
	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		Button year_but;

		private MyItemClickListener mListener;

		private MyItemLongClickListener mLongClickListener;

		public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
			super(view);
			year_but = (Button) view.findViewById(R.id.year_but);

			this.mListener = listener;
			this.mLongClickListener = longClickListener;

			// Only the button receives these handlers, so taps elsewhere in the row are not
			// reported.
			year_but.setOnClickListener(this);
			year_but.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// The third argument is the adapter's type field, which starts at 0.
				mListener.onItemClick(v, getPosition(), type);
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (mLongClickListener != null) {
				mLongClickListener.onItemLongClick(v, getPosition());
			}
			// Consumes the long press even without a listener, so onClick does not also fire.
			return true;
		}
	}

	// 设置Item的高亮
	public void setItem(int i) {
		// Only stores the index. Buttons already on screen keep their background until they are
		// bound again.
		this.item = i;
	}

	// 设置item的监听事件的接口
	public void setOnItemClickListener(MyItemClickListener listener) {
		// Takes effect only for holders created after this call.
		this.mItemClickListener = listener;
	}

	// 设置item长按监听事件的接口
	public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
		this.mItemLongClickListener = longClickListener;
	}
}
