/*
 * Fills a list from String arrays in which index 0 is an image URI, index 1 a link and index 2 the
 * caption, so each array needs at least three entries. getView inflates a new row on every call
 * instead of reusing the recycled view, loads the image with Universal Image Loader and opens the
 * link when the image is tapped.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;

import java.util.ArrayList;

public class MainLiftList extends BaseAdapter {
    private ArrayList<String[]> IndexNotices;
    private Context context;

    public MainLiftList(Context context, ArrayList<String[]> IndexNotices) {
        this.IndexNotices = IndexNotices;
        this.context = context;

    };


    @Override
    public int getCount() {

        return IndexNotices.size();// 自定有多少项
    }

    @Override
    public Object getItem(int i) {
        return IndexNotices.get(i);// item数据
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.main_lift_list, null);// 把要用的控件找出来
        ImageView imageView = (ImageView) view.findViewById(R.id.main_lift_list_image);
        ImageLoader.getInstance().displayImage(IndexNotices.get(i)[0], imageView);
        TextView textView = (TextView) view.findViewById(R.id.main_lift_list_text);
        // Each run of four literal pipes becomes a line break: "a||||b" shows as a on one line and
        // b on the next.
        textView.setText(IndexNotices.get(i)[2].replaceAll("\\|\\|\\|\\|", "\\\n"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String url = IndexNotices.get(i)[1];
                // Null or blank links do nothing; any other link is parsed and opened with
                // ACTION_VIEW.
                if (url != null && !url.trim().equals("")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            uri);
                    context.startActivity(intent);
                }
            }
        });

        return view;

    }

}
