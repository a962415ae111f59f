/*
 * Binds a list of SortModel records to rows that show a name, a sex, a birth line built from the
 * pipe-separated user string, and a remark. Row taps don't change the data here. The delete button
 * and the checkbox area each post a Handler message: what 2 for delete and what 3 for select, with
 * the row position in arg1. The Handler's owner then applies the change and refreshes the list.
 * openType decides whether the checkbox area is shown and whether rows with a positive friend
 * status are locked.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.SortModel;
import com.talvirio.overseas.common.Constant;

import java.util.List;

public class BaziAdapter extends BaseAdapter {
	
	private List<SortModel> list;
	
	private Context mContext;
	public boolean isCheckBox=false;
	private int openType=0;
	/**
	 * Unit labels are read once from resources and placed between the date fields of the birth
	 * line.
	 */
	private String year,month,day,time;

	private Handler myHandler;
	/**
	 * The Handler must be non-null, because both tap actions post their messages through it.
	 */
	public BaziAdapter(Context mContext, List<SortModel> list,int openType,Handler h) {
		this.mContext = mContext;
		this.myHandler=h;
		this.openType=openType;
		this.list = list;
		year = mContext.getString(R.string.year);
		month = mContext.getString(R.string.month1);
		day = mContext.getString(R.string.day);
		time = mContext.getString(R.string.time);
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private LayoutInflater mInflater;

 
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.bazi_new_db_item,parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// openType 0 hides the checkbox area entirely; any other value shows it.
		if(openType==0){
			holder.checkBox_layout.setVisibility(View.GONE);
		}else{
			holder.checkBox_layout.setVisibility(View.VISIBLE);
		}
		SortModel mContent = list.get(position);
		// The user string must split on '|' into at least seven fields; fewer throws
		// ArrayIndexOutOfBoundsException below, and a non-numeric seventh field throws
		// NumberFormatException in parseInt.
		String str []=mContent.getUserString().split("\\|");
 
		// Fields 2 to 5 are joined with the year, month and day labels, and field 6 is turned into
		// a label by Constant.getShiChen before the time suffix.
		holder.bazi_birth.setText(str[2]+" "+str[3]+year+str[4]+month+str[5]+day+ Constant.getShiChen(mContext,Integer.parseInt(str[6]))+time);
		// Each listener captures the position of this binding, so the message names the row as it
		// is bound now.
		holder.bazi_db_item_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delBazi(position);
			}
		});
		// For openType 1, 2 or above 3, a row with a positive friend status gets the host style, a
		// non-clickable checkbox area and the same image that an unselected row shows.
		if(openType>0 && openType!=3 && mContent.getFriendStatus()>0){
			holder.bazi_item_bg.setBackgroundResource(R.drawable.background12_selector_host);
			holder.checkBox_layout.setClickable(false);
			ImageLoader.getInstance().displayImage("drawable://353240747", holder.mcheckBox);
			holder.look_but.setBackgroundResource(R.mipmap.ck_host);
		}else{
			holder.bazi_item_bg.setBackgroundResource(R.drawable.background12_selector);
			// The image follows the model's own checkbox flag, and this adapter doesn't change
			// that flag. The Handler's owner must flip it and refresh the list for the image to
			// change.
			boolean isek=mContent.isCheckbox();
			holder.checkBox_layout.setClickable(true);
			if(isek){
				ImageLoader.getInstance().displayImage("drawable://353240748", holder.mcheckBox);
			}else{
				ImageLoader.getInstance().displayImage("drawable://353240747", holder.mcheckBox);
			}
			holder.look_but.setBackgroundResource(R.mipmap.ck);
			holder.checkBox_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					selectBaiZi(position);
				}
			});
		}

		holder.bazi_name.setText(str[0]);
		holder.bazi_sex.setText(str[1]);
		holder.add_bazi_remark.setText(mContent.getRemark());
		return convertView;
	}


 
	/**
	 * Posts what 3 with the row position; obtainMessage ties the message to this Handler.
	 */
	protected void selectBaiZi(int position) {
		Message msg=myHandler.obtainMessage();
		msg.what=3;
		msg.arg1=position;
		myHandler.sendMessage(msg);
	}

	/**
	 * Posts what 2 with the row position; the receiver decides how the deletion is done.
	 */
	protected void delBazi(int position) {
		Message msg=myHandler.obtainMessage();
		msg.what=2;
		msg.arg1=position;
		myHandler.sendMessage(msg);
	}



    class ViewHolder {

    	private RelativeLayout bazi_item_bg;
		TextView bazi_name, bazi_sex, bazi_birth, add_bazi_remark,look_but;
		Button bazi_db_item_del;
		LinearLayout checkBox_layout;
		ImageView mcheckBox;

		ViewHolder(View view) {
			bazi_item_bg=view.findViewById(R.id.bazi_item_bg);
			bazi_name=view.findViewById(R.id.bazi_name);
			bazi_sex=view.findViewById(R.id.bazi_sex);
			bazi_birth=view.findViewById(R.id.bazi_birth);
			add_bazi_remark=view.findViewById(R.id.add_bazi_remark);
			bazi_db_item_del=view.findViewById(R.id.bazi_db_item_del);
			look_but=view.findViewById(R.id.look_but);
			checkBox_layout=view.findViewById(R.id.checkBox_layout);
			mcheckBox=view.findViewById(R.id.checkBox);
		}
		 


	}


}
