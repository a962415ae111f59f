/*
 * Shows SortModel search results, one line of text each, built from the pipe-separated user
 * string. Each row also shows the record's last update time, formatted by TimeUtil.getDate01.
 * updateListView swaps in a new list and redraws, so the caller can filter without creating a new
 * adapter.
 */
package com.talvirio.overseas.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.SortModel;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.utils.TimeUtil;

import java.util.List;

public class BaziSearchAdapter extends BaseAdapter {

	private List<SortModel> list;

	private Context mContext;

	private String year,month,day,time;

	public BaziSearchAdapter(Context mContext, List<SortModel> list) {
		this.mContext = mContext;
		this.list = list;
		year = mContext.getString(R.string.year);
		month = mContext.getString(R.string.month1);
		day = mContext.getString(R.string.day);
		time = mContext.getString(R.string.time);
	}

	/**
	 * Replaces the list reference rather than copying the list, then tells the list view to rebind
	 * every visible row.
	 */
	public void updateListView(List<SortModel> list){
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * 获取item的个数
	 */
	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * 获取item内容
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
 
	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder holder;
		SortModel mContent = list.get(position);
		if (view == null) {
			holder = new ViewHolder();
			// Inflating with a null parent ignores the layout params on the item's root, which is
			// why the lint warning is suppressed.
			view = LayoutInflater.from(mContext).inflate(R.layout.bazi_search_itme, null);
			holder.user_bazi=view.findViewById(R.id.user_bazi);
			holder.bazi_up_time=view.findViewById(R.id.bazi_up_time);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}
		SortModel bazi = list.get(position);
		// Needs at least seven '|' fields, the seventh numeric. The first three are separated by
		// two spaces each, and the remaining fields are joined with the year, month, day and time
		// labels.
		String str []=bazi.getUserString().split("\\|");
		holder.user_bazi.setText(str[0]+"  "+str[1]+"  "+str[2]+"  "+
				str[3]+year+str[4]+month+str[5]+day+Constant.getShiChen(mContext,Integer.parseInt(str[6]))+time);
		long last_uptime = bazi.getLastUpdateTime();
		holder.bazi_up_time.setText(TimeUtil.getDate01(last_uptime));
		return view;
	}

	static final class ViewHolder {
		TextView user_bazi, bazi_up_time;
	}
}
