/*
 * Builds a grid of year cells from an array of strings. Each cell shows a string's first four
 * characters in one text view and the rest in a second. A parallel Boolean array picks the
 * background. Enabled cells get one image, and the cell at onPosition gets a checked image
 * instead. Disabled cells get a third image whatever onPosition is.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.overseas.R;

public class YearGridAdapter extends BaseAdapter {

    private Context context;
    private String[] yeahsItem;
    /**
     * Must be at least as long as yeahsItem with no null elements, because getView unboxes isBg[i]
     * for every cell.
     */
    private Boolean[] isBg;
    private int onPosition;
    
    public int getOnPosition() {
        return onPosition;
    }

    public void setOnPosition(int onPosition) {
        this.onPosition = onPosition;
    }
   
	public YearGridAdapter(Context context, String[] yeahsItem, Boolean[] isBg) {
		super();
		this.context = context;
		this.yeahsItem = yeahsItem;
		this.isBg = isBg;
	}

	@Override
	public int getCount() {
		return yeahsItem.length;
	}

	@Override
	public Object getItem(int position) {
		return yeahsItem[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View con, ViewGroup paramViewGroup) {
		// Inflates a new view on every call and ignores the recycled view, so no state carries
		// over between cells.
		View view=LayoutInflater.from(context).inflate(R.layout.fortu_car_gallery_item, null);
		TextView year1 = (TextView)view.findViewById(R.id.car_gallery_year1);
		TextView year2 = (TextView)view.findViewById(R.id.car_gallery_year2);
		// Every item needs at least four characters. For example, "1234xy" shows "1234" above
		// "xy".
		year1.setText(new String(yeahsItem[i].substring(0, 4)));
		year2.setText(new String(yeahsItem[i].substring(4)));
		if(isBg[i]==true){
			//设置背景
			view.setBackgroundResource(R.mipmap.car_btn_year_check2);	
			// The highlight is applied only inside the enabled branch, so a disabled cell at
			// onPosition is not highlighted.
			if(i==onPosition){
	            view.setBackgroundResource(R.mipmap.car_btn_year_check);
	        }
		}else{
			view.setBackgroundResource(R.mipmap.car_btn_year_check3);
			
		}
		
		return view;
	}

}
