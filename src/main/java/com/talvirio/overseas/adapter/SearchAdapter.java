/*
 * Backs a list of search history strings. getView inflates a fresh row on every call and puts the
 * string, indented by two spaces, into the text view. The row at the last position hides that text
 * and shows the remove view instead, so the list's final element stands in the place of a remove
 * control rather than being shown as an entry.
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
 *历史记录
 */
public class SearchAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> searchArray;

    /**
     * This constructor leaves context and the list null, so getCount and getView work only after
     * the two-argument constructor is used.
     */
    public SearchAdapter() {
    }

    public SearchAdapter(Context context, ArrayList<String> searchArray) {
        this.context = context;
        this.searchArray = searchArray;
    }

    @Override
    public int getCount() {
        return searchArray.size();
    }

    @Override
    public Object getItem(int position) {
        return searchArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convertView1 = LayoutInflater.from(context).inflate(R.layout.info_search_item, null);
        TextView info_search_text = convertView1.findViewById(R.id.info_search_text);
        TextView info_search_remove = convertView1.findViewById(R.id.info_search_remove);
        info_search_text.setText("  "+searchArray.get(position));
        // With three entries, positions 0 and 1 show their text and position 2 shows the remove
        // view in place of its text.
        if (position == searchArray.size()-1){
            info_search_text.setVisibility(View.GONE);
            info_search_remove.setVisibility(View.VISIBLE);
        }
        return convertView1;
    }
}
