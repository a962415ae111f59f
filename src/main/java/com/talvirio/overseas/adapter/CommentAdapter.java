/*
 * Binds a list of Comment objects to ListView rows. comment_item is inflated only when no recycled
 * row is offered, and its three TextViews are cached in a ViewHolder stored as the row's tag.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Comment;

import java.util.List;

/**
 * Rows of an article's comments: the commenter's nickname, the time and the comment text.
 * Keeps the caller's list by reference, so the caller adds rows and calls notifyDataSetChanged.
 */
public class CommentAdapter extends BaseAdapter {

    private List<Comment> list;
    private LayoutInflater mInflater;

    public CommentAdapter(Context context, List<Comment> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row position, not the comment, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run once per inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.comment_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.comment_item_name);
            holder.time = (TextView) convertView.findViewById(R.id.comment_item_time);
            holder.content = (TextView) convertView.findViewById(R.id.comment_item_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on every bind, because a recycled row still shows the text of
        // the comment it last held.
        Comment comment = list.get(position);
        holder.name.setText(comment.getNickName());
        holder.time.setText(comment.getCreated());
        holder.content.setText(comment.getComment());
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView time;
        TextView content;
    }
}
