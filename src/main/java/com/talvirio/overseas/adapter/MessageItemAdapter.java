/*
 * Lists message items in a ListView, each row showing a day label, title, content, add time and a
 * delete button. The day label comes from TimeUtil applied to the add time and turns red when it
 * equals the localized "today" text, and unread titles get a different colour than read ones.
 * Deletion is not done here: a tap on the button posts a Message to the caller's Handler with what
 * 2 and the row position in arg2, for the Handler's owner to act on.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.MessageItem;
import com.talvirio.overseas.utils.TimeUtil;

import java.util.List;

/**
 * 功能：资讯内容适配器
 */
public class MessageItemAdapter extends BaseAdapter {
    private Context context;
    List<MessageItem> mList;

    private LayoutInflater mInflater;
    Handler handler;

    private String today;
    public MessageItemAdapter(Context context, List<MessageItem> mList,Handler handler) {
        this.context = context;
        this.mList = mList;
        this.handler = handler;
        // Cached once so each bind can compare the formatted day against it.
        today = context.getString(R.string.today);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New views are inflated and tagged with a holder; recycled ones reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.message_content_item,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageItem messageItem = mList.get(position);
        // The separator above the day label is hidden only for the first row, so the list doesn't
        // start with a line; the else branch restores it on recycled views that were once row 0.
        if (position == 0) {
            holder.message_day_line.setVisibility(View.GONE);
        } else {
            holder.message_day_line.setVisibility(View.VISIBLE);
        }

        // The red highlight depends on getDataToDay returning exactly the same text as
        // R.string.today for the current day; any other text is drawn in Text22.
        String day = TimeUtil.getDataToDay(context,messageItem.getAddTime());
        if (day.equals(today)){
            holder.message_day.setTextColor(ContextCompat.getColor(context, R.color.red));
        }else {
            holder.message_day.setTextColor(ContextCompat.getColor(context, R.color.Text22));
        }
        holder.message_day.setText(day);
        holder.message_title.setText(messageItem.getTitle());
        // Read titles are drawn in Text22, unread ones in numpicker_text01; both branches set a
        // colour so a recycled row never keeps the previous item's colour.
        if (messageItem.isRead()) {
            holder.message_title.setTextColor(ContextCompat.getColor(context, R.color.Text22));
        } else {
            holder.message_title.setTextColor(ContextCompat.getColor(context, R.color.numpicker_text01));
        }
        holder.message_content.setText(messageItem.getContent());
        holder.message_time.setText(messageItem.getAddTime());
        //绑定点击监听器
        holder.message_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler passed to the constructor must not be null; obtainMessage takes a
                // pooled Message that carries what 2, arg1 0 and the clicked position in arg2.
                Message message = handler.obtainMessage();
                message.what = 2;
                message.arg1 = 0;
                message.arg2 = position;
                handler.sendMessage(message);
            }
        });
        return convertView;
    }
    private String getTitle(String type){
        if(type.equals("Link")){
            return "";
        }else if(type.equals("Daily")){
            return "日运";
        }else if(type.equals("QiFu")){
            return "祈福台";
        }else if(type.equals("Article")){
            return "文章";
        }else if(type.equals("Month")){
            return "月运";
        }else if(type.equals("None")){
            return "";
        }
        return "";
    }
    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    static class ViewHolder {
        Button message_del;

        TextView message_day;

        View message_day_line;

        TextView message_title;

        TextView message_content;

        TextView message_time;

        public ViewHolder(View v) {
            message_del = (Button) v.findViewById(R.id.message_del);

            message_day = (TextView) v.findViewById(R.id.message_day);

            message_day_line = v.findViewById(R.id.message_day_line);

            message_title = (TextView) v.findViewById(R.id.message_title);

            message_content = (TextView) v.findViewById(R.id.message_content);

            message_time = (TextView) v.findViewById(R.id.message_time);
        }

    }
}
