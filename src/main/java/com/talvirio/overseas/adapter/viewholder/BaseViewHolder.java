/*
 * Base class for RecyclerView holders that bind one item of type T, with a lookup that caches
 * child views by id so findViewById runs once per id.
 */
package com.talvirio.overseas.adapter.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<>();
    }

    /**
     * Cached by id alone, so later calls return the first view found whatever convertView is
     * passed; the result is cast unchecked to the caller's type.
     */
    public <T extends View> T getView(View convertView, int viewId) {
        View view;
        if (mViews != null) {
            view = mViews.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
        } else {
            mViews = new SparseArray<View>();
            view = convertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public abstract void bindViewHolder(T t);
}
