/*
 * Lists block cards by title, one row each. Every row's edit icon is set to an add image and its
 * move icon is hidden. Tapping the edit icon sends the row position to the click listener, and
 * long-pressing the row sends it to the long-click listener. Both listeners are read when a holder
 * is created, so they must be set before rows are laid out to reach every row.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.BlockCard;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class NotCarAdapter extends RecyclerView.Adapter<NotCarAdapter.MyViewHolder> {
	private Context mContext;
	private List<BlockCard> mDataList;

	private MyItemClickListener mItemClickListener;
	private MyItemLongClickListener mItemLongClickListener;
	public NotCarAdapter(Context mContext, List<BlockCard> mDataList) {
		this.mContext = mContext;
		this.mDataList = mDataList;
	}

	/**
	 * Passed as the third argument of each click callback.
	 */
	private int type;
	private int item = 0;
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.have_car_item,
				parent, false);
		MyViewHolder myViewHolder= new MyViewHolder(view, mItemClickListener,mItemLongClickListener);
		return myViewHolder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		BlockCard memberBean = mDataList.get(position);
		holder.car_name.setText(memberBean.getTitle());
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	public void setItem(int item) {
		this.item = item;
	}

	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener , View.OnLongClickListener {
		private ImageView car_edit,car_move;
		private TextView car_name;
		private MyItemClickListener mListener;
		private MyItemLongClickListener mLongClickListener;
		public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
			super(view);
			car_edit = (ImageView) view.findViewById(R.id.car_edit);
			car_move = (ImageView) view.findViewById(R.id.car_move);
			car_name = (TextView) view.findViewById(R.id.car_name);
			// Set once per holder, not per bind, because every row shows the same add icon and no
			// move icon.
			car_edit.setBackgroundResource(R.mipmap.ys_add2);
			car_move.setVisibility(View.GONE);
			this.mListener = listener;
			this.mLongClickListener = longClickListener;
			// Only the edit icon reacts to taps; the row as a whole reacts only to long presses.
			car_edit.setOnClickListener(this);
			view.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// Sends the holder's position together with the adapter's type field.
				mListener.onItemClick(v, getPosition(),type);
			}

		}

		@Override
		public boolean onLongClick(View v) {
			if (mLongClickListener != null) {
				mLongClickListener.onItemLongClick(v, getPosition());
			}
			// Returning true consumes the long press, so no click is also performed on the row.
			return true;
		}
	}


	public void setOnItemClickListener(MyItemClickListener listener) {
		this.mItemClickListener = listener;
	}

	public void setOnItemLongClickListener(MyItemLongClickListener listener) {
		this.mItemLongClickListener = listener;
	}
}
