/*
 * Fills a list with pairs of strings taken from two parallel lists and highlights the row at index
 * with another text color and a visible marker view. getView inflates a new row on every call and
 * reads the same position from both lists. The first list sets the count, so the second list needs
 * at least as many entries.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.overseas.R;

import java.util.ArrayList;

/**
 * 大运适配器
 */

public class DaiYuengAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> dayu_array;
    private ArrayList<String> dayuyea_array;
    /**
     * The row to highlight; the first row stays highlighted until setIndex changes it.
     */
    private int index=0;

    public DaiYuengAdapter(Context context, ArrayList<String> list,ArrayList<String>dayuyea_array2){
        this.context = context;
        this.dayu_array = list;
        this.dayuyea_array = dayuyea_array2;
    }
    @Override
    public int getCount() {
        return dayu_array.size();
}

    @Override
    public Object getItem(int position) {
        return dayu_array.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }
    @SuppressWarnings("deprecation")
    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call builds a new row.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_item,null);
        TextView text01 = (TextView) view.findViewById(R.id.da_yun_text01);
        TextView text02 = (TextView) view.findViewById(R.id.da_yun_text02);
        View view01 = view.findViewById(R.id.da_yun_view01);
        text01.setText(dayu_array.get(position));
        text02.setText(dayuyea_array.get(position));
        if(index==position){
            text01.setTextColor(context.getResources().getColor(R.color.Text04));
            text02.setTextColor(context.getResources().getColor(R.color.Text04));
            view01.setVisibility(view.VISIBLE);
        }else{
            text01.setTextColor(context.getResources().getColor(R.color.user_text));
            text02.setTextColor(context.getResources().getColor(R.color.user_text));
            view01.setVisibility(view.INVISIBLE);
        }
        return view;
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // Does not refresh the list; the caller must call notifyDataSetChanged before the
        // highlight moves.
        this.index = index;
    }
}
