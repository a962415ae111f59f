/*
 * Binds a list of title strings to ListView rows of dream_name_item, one string per row, reusing a
 * recycled row when one is offered.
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
 * The dream titles of one category (the right-hand list of the dream home screen), one title a row.
 */
public class DreamAdapter extends BaseAdapter {

    private List<String> list;
    private LayoutInflater mInflater;

    public DreamAdapter(Context context, List<String> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dream_name_item, parent, false);
        }
        // With no holder, the TextView is looked up on every bind, whether the row is new or
        // recycled.
        TextView text = (TextView) convertView.findViewById(R.id.dream_name_text);
        text.setText(list.get(position));
        return convertView;
    }
}
