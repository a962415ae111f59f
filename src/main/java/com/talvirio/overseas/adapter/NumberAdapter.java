/*
 * Shows a list of strings, one per cell. Each cell is an item_name_number view that is inflated
 * only when no recycled view is offered, and its text view is looked up again on every bind.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.overseas.R;

import java.util.List;

/**
 * Grid cells of the recommended names (推荐名字) in the name result's bazi tab: one name a cell.
 */
public class NumberAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<String> mList;

    public NumberAdapter(Context context, List<String> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so getItem and getView are never called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for layout parameters but not attached, because the grid
            // attaches the returned view itself.
            convertView = mInflater.inflate(R.layout.item_name_number, parent, false);
        }
        // There is no holder, so the text view is found again on each bind, including for recycled
        // cells.
        TextView text = (TextView) convertView.findViewById(R.id.item_number_text);
        text.setText(mList.get(position));
        return convertView;
    }
}
