/*
 * Feeds a list view with one row per ShongXiang record, inflating each row once and reusing it
 * through a ViewHolder kept in the view's tag. Each row shows an icon chosen from the record's id,
 * sometimes the record's name stacked one character per line, and an info line built from the
 * formatted add time, the name and any content text. A record with no name of its own takes one
 * from the xiangNames array, indexed by id minus one.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.common.TimeRender;
import com.talvirio.overseas.utils.FoUtis;

import java.util.List;

public class XiangRecordAdapter extends BaseAdapter {
	private Context context; 
	private List<ShongXiang> shaongXiangList;
	private String desire;

	private LayoutInflater mInflater;
	private String[] xiangNames;
	
	public XiangRecordAdapter(Context context,List<ShongXiang> shaongXiangList) {
		super();
		this.context=context;
		this.shaongXiangList=shaongXiangList;
		// getView reads this array at id - 1, so id 1 maps to element 0. A record with no name and
		// an id outside 1..length causes an out-of-range index.
		xiangNames = context.getResources().getStringArray(R.array.xiangNames);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		desire=context.getString(R.string.desire);
	}

	@Override
	public int getCount() {
		return shaongXiangList.size();
	}

	@Override
	public Object getItem(int position) {
		return shaongXiangList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder vh;
		if (view == null) {
			view=mInflater.inflate(R.layout.sx_record_list_item, arg2,false);
			vh = new ViewHolder(view);
			view.setTag(vh);
		}else{
			vh = (ViewHolder) view.getTag();
		}
		ShongXiang shongxiang = shaongXiangList.get(position);
		int shongxiangId=shongxiang.getId();
		String shongxiangName=shongxiang.getName2();
		// The fallback name is used both for the vertical label and for the info line below.
		if(shongxiangName==null){
			shongxiangName=xiangNames[shongxiang.getId()-1];
		}
		// There are three cases. Id 44 gets a fixed image and no label. Any other id of 20 or
		// more, such as 25, gets an icon from FoUtis and no label. Ids below 20 share one
		// background with the name written vertically over it.
		if(shongxiangId!=44){
			if(shongxiangId>=20){
				int imageid=FoUtis.getTributeIconByDao(shongxiangId);
				vh.xiang_image.setBackgroundResource(imageid);
				vh.xiang_text.setText("");
			}else{
				vh.xiang_image.setBackgroundResource(R.mipmap.qifu_xiang_bg);
				vh.xiang_text.setText(setTextContent(shongxiangName));
			}
			
		}else{
			vh.xiang_image.setBackgroundResource(R.mipmap.dj_chaju2);
			vh.xiang_text.setText("");
		}
		String date = TimeRender.getDate(shongxiang.getAddTime());
		String str_sxInfo=String.format(context.getString(R.string.shangxiang_record_formater), date,shongxiangName);

		String text = shongxiang.getContent();
		// Content is added after the desire label and ": ". When content is null or empty, only
		// the formatted date and name are shown.
		if(text!=null && !text.equals("")){
			vh.date.setText(str_sxInfo+desire+": "+text);
		}else{
			vh.date.setText(str_sxInfo);	
		}
		return view;
	}

	/**
	 * Puts a newline after every character except the last, so "abc" becomes "a\nb\nc" and an
	 * empty string stays empty.
	 */
	private String setTextContent(String s){
		//每个字符一行，竖排显示
	    StringBuffer string = new StringBuffer();
	        for(int i=0; i<s.length(); i++){
	            if(i!=s.length()-1){
	            	string.append(s.charAt(i)+"\n");
	            }else{
	            	string.append(s.charAt(i));
	            }
	        }
	    return string.toString();
	}
	
	static class ViewHolder {

		ImageView xiang_image;
		TextView xiang_text;
		TextView date;

		public ViewHolder(View view) {

			xiang_image=(ImageView) view.findViewById(R.id.xiang_image);
			xiang_text=(TextView) view.findViewById(R.id.xiang_text);
			date = (TextView) view.findViewById(R.id.text_sx_info);
		}

	}
}
