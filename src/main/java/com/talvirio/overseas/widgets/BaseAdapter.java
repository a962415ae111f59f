/*
 * Holds the context, an inflater created once from it and the item list, and answers count, item
 * and id from that list, so subclasses only write getView.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * A list adapter over a list of items: subclasses build the rows in getView from data, with
 * inflater and context at hand. getItem gives the item itself.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<T> data;

    public BaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The caller's list is kept as given, so changes to it show after notifyDataSetChanged.
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items move.
        return position;
    }
}
