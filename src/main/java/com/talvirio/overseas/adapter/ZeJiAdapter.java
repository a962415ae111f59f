/*
 * Backs a grid of option strings, highlighting the cell at the selected index with a selector
 * background and one text color while all others get a plain background and a second color.
 * getView reuses cells through a tagged ViewHolder, and setSeclection only records the index.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvirio.overseas.R;

/**
 * 择机界面选项适配器
 */

public class ZeJiAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private String[] allevent;
    /**
     * Index of the highlighted cell, the first one at start; a value outside the array highlights
     * none.
     */
    private int clickTemp = 0;

    public ZeJiAdapter(Context context, String[] allevent) {
        this.allevent = allevent;
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return allevent.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return allevent[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.zeji_grive_item, parent, false);
            holder= new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(allevent[position]);

        // Both branches set background and text color, since a recycled view may still carry the
        // other state.
        if (clickTemp == position) {
            holder.text.setBackgroundResource(R.drawable.background26_selector);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.Text01));
        } else{
            holder.text.setBackgroundColor(ContextCompat.getColor(context, R.color.exit01));
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.Text02));
        }


        return convertView;
    }

    static class ViewHolder {
        TextView text;

        public ViewHolder(View convertView) {
            text = (TextView) convertView.findViewById(R.id.zeje_grive_item_text);
        }
    }


    /**
     * Does not redraw; the new highlight appears only once getView runs again, for example after
     * notifyDataSetChanged.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

}
