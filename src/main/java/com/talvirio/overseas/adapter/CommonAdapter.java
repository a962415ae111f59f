/*
 * A base for ListView-style adapters that hold a nullable list and leave building each row to
 * initItemView in a subclass. A null list counts as empty. setList adds each batch after the
 * first, and refresh replaces the whole list; both redraw the view.
 */
package com.talvirio.overseas.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 使用抽象类CommonAdapter进行封装
 * @param <T>
 */

public abstract class CommonAdapter<T> extends BaseAdapter {

    private List<T> mList;

    @Override
    public int getCount() {
        return mList == null?0:mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList == null?null:mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList == null?0:position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initItemView(position, convertView);
    }

    //初始化子类item图
    protected abstract View initItemView(int position, View convertView);

    //分批更新/补充数据
    public void setList(List<T> list) {
        if (mList == null) {
            // The first batch is kept by reference, so later batches are added into that same
            // caller-owned list.
            mList = list;
        }else
            mList.addAll(list);

        notifyDataSetChanged();
    }
    //更新数据
    public void refresh(List<T> list){
        mList = list;
        notifyDataSetChanged();
    }
}
