/*
 * Shows ZeJiBean entries as striped rows of date, time and day count. getView splits the bean's
 * day string at spaces, turns the first part into a hyphenated date by using the localized year,
 * month and day markers read in the constructor, and shows the second part with either the
 * localized today text or the count followed by a suffix.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ZeJiBean;

import java.util.List;

/**
 * 择机界面 ListView 适配器
 *
 */

public class ZeJiListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ZeJiBean> result;
    /**
     * Localized markers: year, month and day are the strings rewritten in the date; today and
     * day_Behind label the day count.
     */
    private String year,month,day,time,today,day_Behind;

    public ZeJiListAdapter(Context context, List<ZeJiBean> result) {
        this.result = result;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        year = context.getString(R.string.year);
        month = context.getString(R.string.month1);
        day = context.getString(R.string.day);
        time = context.getString(R.string.time);
        today = context.getString(R.string.today);
        day_Behind = context.getString(R.string.day_Behind);
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.zeji_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        ZeJiBean bean = result.get(position);
        String day = bean.getDay();
        String[] split = day.split(" ");
        if (split != null && split.length > 0) {
            // Drops the first two characters, then replaces the year and month markers with
            // hyphens and deletes the day marker; a first part shorter than two characters makes
            // substring throw.
            String spli = split[0].substring(2).toString();
            String replace = spli.replace(year, "-");
            String replace1 = replace.replace(month, "-");
            // this.day is the localized marker, while the bare name day here is the bean's string.
            String replace2 = replace1.replace(this.day, "");
            viewHolder.text01.setText(replace2);
            if (split.length>1){
                viewHolder.text02.setText(split[1].toString());
                // A count of zero shows the today text; any other count shows as the number
                // followed by day_Behind.
                if (bean.getDayNubller() == 0) {
                    viewHolder.text03.setText(today);
                } else {
                    viewHolder.text03.setText(bean.getDayNubller() + day_Behind);
                }
            }

        }
        // Even positions get Text01 and odd ones zeji_text03, set on every bind so reused rows
        // follow their new position.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.Text01);
        } else {
            convertView.setBackgroundResource(R.color.zeji_text03);
        }
        return convertView;
    }

    class ViewHolder {

        TextView text01, text02, text03;

        public ViewHolder(View convertView) {
            text01 = (TextView) convertView.findViewById(R.id.zeji_list_itme_text01);
            text02 = (TextView) convertView.findViewById(R.id.zeji_list_itme_text02);
            text03 = (TextView) convertView.findViewById(R.id.zeji_list_itme_text03);
        }
    }

}
