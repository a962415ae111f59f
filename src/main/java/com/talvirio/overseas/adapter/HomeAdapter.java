/*
 * Backs a ListView of InfoBean entries. Each row shows the title colored by its read state, a
 * rounded thumbnail loaded through Universal Image Loader, a description, and a comment count
 * followed by a label. Rows are recycled through a ViewHolder kept in the view's tag. The image
 * options are built once in the constructor and shared by every row.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.InfoBean;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<InfoBean> lists;
    private Context mContext;
    private DisplayImageOptions options;
    private String Comment_str;

    /**
     * The list must be non-null, because its titles are logged to standard output right away.
     */
    public HomeAdapter(Context context, List<InfoBean> lists) {
        this.mContext = context;
        this.lists = lists;
        for (int i = 0; i < lists.size(); i++) {
            System.out.println("lists:" + lists.get(i).getTitle());
        }
        mInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.Comment_str = context.getString(R.string.Comment_str);
        // One placeholder is used for loading, an empty URI and a failed load. Images are cached
        // in memory and on disk and drawn with a corner radius of 20.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ex_icon_coffe)
                .showImageForEmptyUri(R.mipmap.ex_icon_coffe)
                .showImageOnFail(R.mipmap.ex_icon_coffe).cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer((new RoundedBitmapDisplayer(20)))
                .build();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to recycle, and its holder is stored in
        // the tag for reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.info_list_item, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InfoBean info = lists.get(position);
        // Both branches set a color, because a recycled row may still carry the read color from
        // another entry.
        if (info.isRead()) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.numpicker_text02));
        } else {
            holder.name.setTextColor(holder.nameColors);
        }
        holder.name.setText(lists.get(position).getTitle());
        // No load is started when the thumbnail is null or empty; the placeholder is shown instead.
        if (info.getThumbImage() != null && !info.getThumbImage().equals("")) {
            // Any value starting with "http", which includes https, is used as the full URL.
            if (info.getThumbImage().startsWith("http")) {
                ImageLoader.getInstance().displayImage(
                        info.getThumbImage(), holder.image,
                        options);
            } else {
                // relative image paths are served from the image host
                ImageLoader.getInstance().displayImage("http://images.example/Content/Images" +
                        info.getThumbImage(), holder.image,
                        options);
            }
        } else {
            // Sending a null URI through the loader replaces whatever image a recycled ImageView
            // showed before.
            ImageLoader.getInstance().displayImage(null, holder.image, options);
        }
        String description = lists.get(position).getDescr();
        holder.summary.setText(description);
        int Comment = lists.get(position).getComment();
        // Example: a count of 3 shows "3" followed directly by the comment label.
        holder.info_list_Comment.setText(Comment + Comment_str);
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView name;
        TextView summary;
        TextView info_list_Comment;
        ColorStateList nameColors;

        public ViewHolder(View convertView) {

            this.image = (ImageView) convertView
                    .findViewById(R.id.info_list_item_image);
            this.name = (TextView) convertView.findViewById(R.id.info_list_name);
            // Captures the layout's original color before any setTextColor call, so unread rows
            // can go back to it.
            this.nameColors = this.name.getTextColors();
            this.summary = (TextView) convertView
                    .findViewById(R.id.info_list_summary);
            this.info_list_Comment = (TextView) convertView
                    .findViewById(R.id.info_list_Comment);
        }

    }

}
