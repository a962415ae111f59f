/*
 * Shows an array of short strings, one per cell. Each cell is an item_name_plate view that is
 * recycled through convertView, and its only text is set from the array entry at that position.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.overseas.R;

/**
 * Grid cells of the plate picker: one short text each (a province abbreviation or a letter).
 */
public class PlateAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final String[] mItems;

    public PlateAdapter(Context context, String[] items) {
        this.mInflater = LayoutInflater.from(context);
        this.mItems = items;
    }

    @Override
    public int getCount() {
        // A null array gives an empty grid; otherwise the count is the array length.
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string itself, so the caller gets a cell's text without reading the view.
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for layout parameters but not attached, because the grid
            // attaches it.
            convertView = mInflater.inflate(R.layout.item_name_plate, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.item_plate_text);
        // The text is always overwritten, so a recycled cell never shows its earlier entry.
        text.setText(mItems[position]);
        return convertView;
    }
}
