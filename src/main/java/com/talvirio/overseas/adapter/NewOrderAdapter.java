/*
 * Shows a list of orders in a RecyclerView, where each order's type string picks which of three
 * sections of one shared row layout is shown and what text fills it. The constructor loads all
 * label strings once. onCreateViewHolder inflates the row and hands the current click listeners to
 * the holder, and onBindViewHolder fills the section for the order at that position. addItem puts
 * a new batch in front of the existing orders and addMoreItem appends one, and each then redraws
 * the whole list. For family orders with more than two members, the holder's arrow shows or hides
 * a second text block holding the remaining members.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.OrderBen;
import com.talvirio.overseas.ben.UserInfoList;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.utils.UserUtils;

import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * The adapter keeps the list reference passed to the constructor, so the caller and
	 * addItem/addMoreItem change the same list that getItemCount and binding read.
	 */
	List<OrderBen> mList;

	private MyItemClickListener mItemClickListener;
	private MyItemLongClickListener mItemLongClickListener;
	private int showType = 0;

	/**
	 * Loaded once in the constructor, so binding a row only joins strings instead of looking up
	 * resources each time.
	 */
	private String Car_Order_text1,Car_Order_text2,Order_text1,pay_month,qiugua_time,dream_text21,Consultation_time,to,pay_project,pay_time,neworder_item_text1 ;
	public NewOrderAdapter(Context context, List<OrderBen> list) {
		this.mContext = context;
		this.mList = list;
		mInflater = LayoutInflater.from(context);
		Car_Order_text1 = context.getString(R.string.Car_Order_text1);
		Car_Order_text2 = context.getString(R.string.Car_Order_text2);
		Order_text1 = context.getString(R.string.Order_text1);
		pay_month = context.getString(R.string.pay_month);
		qiugua_time = context.getString(R.string.qiugua_time);
		dream_text21 = context.getString(R.string.dream_text21);
		Consultation_time = context.getString(R.string.Consultation_time);
		to = context.getString(R.string.to);
		pay_project = context.getString(R.string.pay_project);
		pay_time = context.getString(R.string.pay_time);
		neworder_item_text1 = context.getString(R.string.neworder_item_text1);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.order_item,parent,false);
		// The listeners are read at this point, so a listener set after holders already exist does
		// not reach them; only holders inflated later get it.
		MyViewHolder myViewHolder= new MyViewHolder(view, mItemClickListener,mItemLongClickListener);
		return myViewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof MyViewHolder) {
			final MyViewHolder holder1 = (MyViewHolder) holder;
			final OrderBen memberBean = mList.get(position);
			String type = memberBean.getType();

			// Every branch sets all three section visibilities, because a recycled holder may
			// still show the section of the order it last bound.
			if (type.equals("Car")) {
				holder1.type_layout1.setVisibility(View.VISIBLE);
				holder1.type_layout2.setVisibility(View.GONE);
				holder1.type_layout3.setVisibility(View.GONE);

				holder1.myorder_list_text01.setText(UserUtils.getUserStringToStr(mContext, memberBean.getUserString()));
				// If string2 is exactly "all", the first car label is used; any other value gets
				// the second.
				if (memberBean.getString2().equals("all")) {
					holder1.myorder_list_text02.setText(Car_Order_text1);
				}else {
					holder1.myorder_list_text02.setText(Car_Order_text2);
				}
				holder1.myorder_list_text03.setText(Order_text1+ memberBean.getPayNo());

			} else if(type.equals("Month")){
				holder1.type_layout1.setVisibility(View.VISIBLE);
				holder1.type_layout2.setVisibility(View.GONE);
				holder1.type_layout3.setVisibility(View.GONE);

				holder1.myorder_list_text01.setText(UserUtils.getUserStringToStr(mContext, memberBean.getUserString()));
				// For example, if string2 is "3", this line reads the pay-month label followed by
				// ": 3".
				holder1.myorder_list_text02.setText(pay_month+ ": " + memberBean.getString2());
				holder1.myorder_list_text03.setText(Order_text1+ memberBean.getPayNo());

			} else if(type.equals("Trigram")){
				holder1.type_layout1.setVisibility(View.VISIBLE);
				holder1.type_layout2.setVisibility(View.GONE);
				holder1.type_layout3.setVisibility(View.GONE);

				holder1.myorder_list_text01.setText(memberBean.getString2());

				// This branch and the ones below join with a full-width colon, while the Month
				// branch uses ": ".
				holder1.myorder_list_text02.setText(qiugua_time+"：" + memberBean.getAddTime());
				holder1.myorder_list_text03.setText(Order_text1+ memberBean.getPayNo());
			} else if (type.equals("Dream")) {
				holder1.type_layout1.setVisibility(View.VISIBLE);
				holder1.type_layout2.setVisibility(View.GONE);
				holder1.type_layout3.setVisibility(View.GONE);

				holder1.myorder_list_text01.setText(memberBean.getTypeTitle());

				holder1.myorder_list_text02.setText(dream_text21+"：" + memberBean.getAddTime());
				holder1.myorder_list_text03.setText(Order_text1+ memberBean.getPayNo());
			}else if (type.equals("Question")) {
				holder1.type_layout1.setVisibility(View.VISIBLE);
				holder1.type_layout2.setVisibility(View.GONE);
				holder1.type_layout3.setVisibility(View.GONE);

				holder1.myorder_list_text01.setText(UserUtils.getUserStringToStr(mContext, memberBean.getUserString()));

				holder1.myorder_list_text02.setText(Consultation_time+"：" + memberBean.getAddTime());
				holder1.myorder_list_text03.setText(Order_text1+ memberBean.getPayNo());
			} else if(type.equals("Hehun")){

				// Only this type uses the middle section, and it converts both userString and
				// string2 through UserUtils.
				holder1.type_layout1.setVisibility(View.GONE);
				holder1.type_layout2.setVisibility(View.VISIBLE);
				holder1.type_layout3.setVisibility(View.GONE);

				holder1.text01.setText(UserUtils.getUserStringToStr(mContext, memberBean.getUserString()));
				holder1.text02.setText(UserUtils.getUserStringToStr(mContext, memberBean.getString2()));
				holder1.text03.setText(Order_text1+ memberBean.getPayNo());

			} else if(type.equals("Family")){

				holder1.type_layout1.setVisibility(View.GONE);
				holder1.type_layout2.setVisibility(View.GONE);
				holder1.type_layout3.setVisibility(View.VISIBLE);

				List<UserInfoList> userInfoList = memberBean.getUserInfoList();

				holder1.order_title.setText(memberBean.getName());
				holder1.order_text01.setText(memberBean.getAddTime() + " " + to +" " + memberBean.getExpireDate());
				holder1.order_text02.setText(memberBean.getPayNo());
				// With no members, the arrow and the extra block are hidden and the fallback label
				// takes the member line.
				if (userInfoList == null || userInfoList.size() == 0) {
					holder1.unfolded.setVisibility(View.GONE);
					holder1.order_text04.setVisibility(View.GONE);
					holder1.order_text03.setText(neworder_item_text1);
				}else {
					// With 5 members, order_text03 gets members 1–2 separated by a newline and
					// order_text04 gets members 3–5, each followed by a newline, kept hidden until
					// the arrow is tapped. With 1 or 2 members, all of them go in order_text03 and
					// there is no arrow.
					if (userInfoList.size() > 2) {
						holder1.unfolded.setVisibility(View.VISIBLE);
						// The extra block starts collapsed on every bind, so a recycled holder
						// that was expanded does not carry that state to another order.
						holder1.order_text04.setVisibility(View.GONE);
						holder1.order_text03.setText(getUserString(userInfoList, 2));
						holder1.order_text04.setText(getUserString(userInfoList));
					} else {
						holder1.unfolded.setVisibility(View.GONE);
						holder1.order_text04.setVisibility(View.GONE);
						holder1.order_text03.setText(getUserString(userInfoList, userInfoList.size()));
					}
				}
			} else if (type.equals("H5")) {

				holder1.type_layout1.setVisibility(View.VISIBLE);
				holder1.type_layout2.setVisibility(View.GONE);
				holder1.type_layout3.setVisibility(View.GONE);

				// The H5 type shows userString unconverted, and its third line holds the pay time
				// instead of the order number.
				holder1.myorder_list_text01.setText(memberBean.getUserString());
				holder1.myorder_list_text02.setText(pay_project + "：" + memberBean.getName());
				holder1.myorder_list_text03.setText(pay_time+ "：" + memberBean.getAddTime());

			}

		}
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Holds the views of all three sections so that one view type serves every order type; binding
	 * only switches which section is visible.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener , View.OnLongClickListener {
		LinearLayout type_layout1, type_layout2,type_layout3;
		TextView myorder_list_text01,myorder_list_text02,myorder_list_text03;
		TextView text01, text02,text03,order_title, order_text01, order_text02, order_text03,order_text04;
		ImageView unfolded;

		private MyItemClickListener mListener;
		private MyItemLongClickListener mLongClickListener;
		public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
			super(view);
			type_layout1 = (LinearLayout) view.findViewById(R.id.type_layout1);
			myorder_list_text01 = (TextView) view.findViewById(R.id.myorder_list_text01);
			myorder_list_text02 = (TextView) view.findViewById(R.id.myorder_list_text02);
			myorder_list_text03 = (TextView) view.findViewById(R.id.myorder_list_text03);

			type_layout2 = (LinearLayout) view.findViewById(R.id.type_layout2);
			text01 = (TextView) view.findViewById(R.id.text01);
			text02 = (TextView) view.findViewById(R.id.text02);
			text03 = (TextView) view.findViewById(R.id.text03);

			type_layout3 = (LinearLayout) view.findViewById(R.id.type_layout3);
			order_title = (TextView) view.findViewById(R.id.order_title);
			order_text01 = (TextView) view.findViewById(R.id.order_text01);
			order_text02 = (TextView) view.findViewById(R.id.order_text02);
			order_text03 = (TextView) view.findViewById(R.id.order_text03);
			order_text04 = (TextView) view.findViewById(R.id.order_text04);
			unfolded = (ImageView) view.findViewById(R.id.unfolded);

			this.mListener = listener;
			this.mLongClickListener = longClickListener;
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);

			// Toggles the extra user list and swaps the arrow image
			unfolded.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Set up once per holder, this reads the holder's own order_text04, so it acts
					// on whatever order is currently bound; each state loads a different drawable
					// into the arrow.
					if (order_text04.getVisibility() == View.GONE) {
						order_text04.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								("drawable://353240918").toLowerCase(), unfolded);
					} else {
						ImageLoader.getInstance().displayImage(
								("drawable://353240917").toLowerCase(), unfolded);
						order_text04.setVisibility(View.GONE);
					}
				}
			});
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// Passes the layout position and a fixed 0 as the third argument.
				mListener.onItemClick(v, getLayoutPosition(),0);
			}

		}

		@Override
		public boolean onLongClick(View v) {
			if (mLongClickListener != null) {
				mLongClickListener.onItemLongClick(v, getPosition());
			}
			// Returning true consumes the long press, so the row's click listener does not also
			// fire.
			return true;
		}
	}

	public void setOnItemClickListener(MyItemClickListener listener) {
		this.mItemClickListener = listener;
	}

	public void setOnItemLongClickListener(MyItemLongClickListener listener) {
		this.mItemLongClickListener = listener;
	}

	public void addItem(List<OrderBen> datas) {
		// Prepends: with mList [A,B] and datas [C], datas becomes [C,A,B], then mList is emptied
		// and refilled to [C,A,B]. The argument list is changed too.
		datas.addAll(mList);
		mList.removeAll(mList);
		mList.addAll(datas);
		notifyDataSetChanged();
	}

	public void addMoreItem(List<OrderBen> datas) {
		mList.addAll(datas);
		notifyDataSetChanged();
	}


	/**
	 * Adds each of the first size entries followed by a newline, then drops the last character.
	 * Callers pass 2 when there are more than two members, or the list size when it is 1 or 2, so
	 * the string is never empty when it is trimmed.
	 */
	private String getUserString(List<UserInfoList> userInfoList, int size) {
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < size; i++) {
			String userInfo = userInfoList.get(i).getUserInfo();
			stringBuffer.append(userInfo + "\n");
		}
		String str = stringBuffer.toString();
		return str.substring(0, str.length() - 1);
	}

	/**
	 * Starts at index 2 to take exactly the entries the other overload leaves out, and keeps the
	 * trailing newline.
	 */
	private String getUserString(List<UserInfoList> userInfoList) {
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 2; i < userInfoList.size(); i++) {
			String userInfo = userInfoList.get(i).getUserInfo();
			stringBuffer.append(userInfo + "\n");
		}
		return stringBuffer.toString();
	}
}
