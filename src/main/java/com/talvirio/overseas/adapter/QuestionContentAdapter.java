/*
 * Renders a conversation as ListView rows and picks one of two layouts for each message by its
 * sender value. Messages with sender 0 use question_content_adapter2 and show the signed-in user's
 * avatar, read from the ShareLoginTag preferences. Every other sender uses
 * question_content_adapter with the app icon. Both kinds show the message text and its time
 * string.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.QuestionContent;

import java.util.ArrayList;

public class QuestionContentAdapter  extends BaseAdapter {

    private Context context;
    private ArrayList<QuestionContent> listMsg;//聊天信息数据

    public QuestionContentAdapter(Context context, ArrayList<QuestionContent> listMsg){
        this.listMsg = listMsg;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listMsg.size();
    }

    @Override
    public Object getItem(int position) {
        return listMsg.get(position);//返回顺序位置数据
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position,View v,ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and the reused v is not used, so each row's
            // layout always matches its message's sender.
            View view = null;
            QuestionContent msg = listMsg.get(position);
            if (msg.getSender() == 0) {
                //用户的留言
                view = layoutInflater.inflate(R.layout.question_content_adapter2, null);
                ImageView question_name = view.findViewById(R.id.question_name);
                TextView question_content = view.findViewById(R.id.question_content);
                TextView formclint_list_in_time = view.findViewById(R.id.formclint_list_in_time);

                SharedPreferences sharedPrefs = context.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
                String avatalUrl = sharedPrefs.getString("Appavatar", "");
                // With no saved avatar nothing is loaded, and the layout's own image stays. A
                // value that starts with "http" is used as a full URL; any other value is appended
                // to the server's user image path as a file name.
                if (avatalUrl != null && !"".equals(avatalUrl)) {
                    if (avatalUrl.startsWith("http")) {
                        ImageLoader.getInstance().displayImage(avatalUrl, question_name);
                    } else {
                        System.out.println("question: http://wap.example/images/user/" + avatalUrl);
                        ImageLoader.getInstance().displayImage("http://wap.example/images/user/" + avatalUrl, question_name);
                    }
                }
                question_content.setText(msg.getContent());
                formclint_list_in_time.setText(msg.getAddTime_Str());
            } else {
                //命理师的留言
                view = layoutInflater.inflate(R.layout.question_content_adapter, null);
                ImageView question_name = view.findViewById(R.id.question_name);
                TextView question_content = view.findViewById(R.id.question_content);
                TextView formclint_list_in_time = view.findViewById(R.id.formclint_list_in_time);
                // Other senders get the app icon as the image's background instead of a loaded
                // picture.
                question_name.setBackgroundResource(R.mipmap.app_icon);
                question_content.setText(msg.getContent());
                formclint_list_in_time.setText(msg.getAddTime_Str());
            }
            return view;
        }
}
