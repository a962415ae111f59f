/*
 * Binds VideoBean records to grid cells built from video_item. Each cell's name comes from the
 * record, and its picture is loaded with Universal Image Loader from IMAGE_HOST joined with the
 * array entry of the same index. The list and the array are separate inputs matched only by index.
 * A cell whose index lies past the array has its pending load cancelled and its picture cleared.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.VideoBean;

import java.util.List;

/**
 * One grid cell per video of the information tab: its name over a preview picture. The pictures
 * are given in parallel to the videos (picture i for video i, relative to the image host); a video
 * past the end of the pictures shows only its name.
 */
public class VideoAdapter extends BaseAdapter {

    /**
     * Prefix joined directly to each images entry, so the entries must be paths relative to it
     * with no leading host.
     */
    private static final String IMAGE_HOST = "http://images.example/Content/Images/";

    private List<VideoBean> list;
    /**
     * May be null or shorter than the list; getView checks both before indexing.
     */
    private String[] images;
    private LayoutInflater mInflater;

    public VideoAdapter(Context context, List<VideoBean> list, String[] images) {
        this.list = list;
        this.images = images;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
            // A recycled cell keeps its old picture and name until the lines below replace them.
            convertView = mInflater.inflate(R.layout.video_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.video_item_image);
        TextView name = (TextView) convertView.findViewById(R.id.video_item_name);
        name.setText(list.get(position).getName());
        // Example: 5 videos with 3 pictures gives pictures on cells 0 to 2 only; cells 3 and 4
        // take the else branch.
        if (images != null && position < images.length) {
            ImageLoader.getInstance().displayImage(IMAGE_HOST + images[position], image);
        } else {
            // The cancel stops a load still pending for the video this recycled cell showed
            // before, so it cannot paint over the cleared picture.
            ImageLoader.getInstance().cancelDisplayTask(image);
            image.setImageDrawable(null);
        }
        return convertView;
    }
}
