/*
 * Lays out an array of names as grid cells and gives the cell at selectItem a different
 * background. getView inflates a new cell on every call. setSelectItem only stores the index, so
 * the caller must refresh the grid to show the change.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.overseas.R;

public class DreamGridAdapter extends BaseAdapter {
    private Context context;
    private String[] gitdItemName;
    /**
     * -1 matches no position, so no cell is highlighted until setSelectItem is called.
     */
    private int selectItem= -1;
    public DreamGridAdapter(Context c,String[] itemName){
        this.context = c;
        this.gitdItemName = itemName;
    }
    @Override
    public int getCount() {
        return gitdItemName.length;
    }

    @Override
    public Object getItem(int position) {

        return gitdItemName[position];
     }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.dream_grid, null);
        TextView textView = (TextView) view.findViewById(R.id.dream_grid_text);
        textView.setText(gitdItemName[position]);
        if (position == selectItem) {
            textView.setBackgroundResource(R.color.list_item01);
        }else {
            textView.setBackgroundResource(R.color.exit01);
        }
        return view;
    }
    public void setSelectItem(int item){
        this.selectItem = item;
    }
}
