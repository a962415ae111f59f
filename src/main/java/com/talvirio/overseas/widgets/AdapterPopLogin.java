/*
 * Turns a list of strings into popup rows built from item_pop, each with a text label and an
 * optional icon. getView reuses rows through ViewHolder and works out both the label and the icon
 * from the item string. isGreen is fixed when the adapter is built and decides two things: whether
 * the first two characters are dropped from the label, and whether the icon is shown.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.talvirio.overseas.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterPopLogin extends BaseAdapter<String> {
    boolean isGreen = false;
    Boolean isVisible = true;

    public AdapterPopLogin(Context context, List<String> list, boolean isGreen) {
        super(context, list);
        this.isGreen = isGreen;
    }

    /**
     * Read only when a ViewHolder is created, so setTextColor affects rows inflated after the
     * call; white leaves the layout's own color.
     */
    int textColor = Color.WHITE;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pop, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.position = position;
        // Cleared first because a reused row still holds the previous item's text and icon, and
        // short or empty items set neither.
        mHolder.tx_name.setText("");
        mHolder.iv.setImageDrawable(null);
        if (!StringUtils.isEmpty(data.get(position))) {
            // Items of two characters or fewer show nothing. For "X-Label" with isGreen, the label
            // is "Label" and the icon key is "X"; without isGreen the whole string shows.
            if (data.get(position).length() > 2) {
                if (isGreen){
                    mHolder.tx_name.setText(data.get(position).substring(2));
                }else {
                    mHolder.tx_name.setText(data.get(position));
                }
                // Icon looked up by the item's first character; an unmatched character leaves the
                // image empty.
                Integer integer = iconMap.get(data.get(position).substring(0,1));
                if (integer != null){
                    mHolder.iv.setImageDrawable(ContextCompat.getDrawable(context,integer));
                }
            }
        }
        // Without isGreen the icon is GONE even when a drawable was set.
        mHolder.iv.setVisibility(isGreen?View.VISIBLE:View.GONE);
        return convertView;
    }

    private class ViewHolder {

        int position;
        TextView tx_name;
        ImageView iv;

        ViewHolder(View v) {
            tx_name = (TextView) v.findViewById(R.id.tv_name);
            iv = (ImageView) v.findViewById(R.id.iv);
            if (textColor != Color.WHITE) {
                tx_name.setTextColor(textColor);
            }
        }
    }

    /**
     * Single-character keys matched against each item's first character; values are mipmap
     * drawable resources.
     */
    private Map<String, Integer> iconMap = new HashMap<String, Integer>() {
        {
            put("金", R.mipmap.gold2);
            put("木", R.mipmap.wood2);
            put("水", R.mipmap.water2);
            put("火", R.mipmap.fire2);
            put("土", R.mipmap.soil2);
        }
    };
}
