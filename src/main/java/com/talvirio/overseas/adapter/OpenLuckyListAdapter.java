/*
 * Shows one of three kinds of lucky-record lists, chosen once by the type passed to the
 * constructor: 0 binds qifuList, 1 binds lampList and 2 binds fudaiList. Every row uses the same
 * item layout and fills a title, a tag, an icon loaded with Glide, a count with its unit label and
 * colour, and an action button. Tapping the button logs the same event to Umeng and posts a
 * FirebaseEventData on the default EventBus, then opens a page through Constant.openByActivity.
 * The list setters only swap references, so the caller must refresh the adapter after changing
 * data.
 */
package com.talvirio.overseas.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.LuckyListBean;
import com.talvirio.overseas.common.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenLuckyListAdapter extends RecyclerView.Adapter<OpenLuckyListAdapter.ItemListLuckyViewHodler> {
    /**
     * These start as empty lists, so getItemCount returns 0 before any setter is called. Only the
     * list that matches type is ever read.
     */
    List<LuckyListBean.QifuListDTO> qifuList = new ArrayList<>();

    List<LuckyListBean.LampListDTO> lampList = new ArrayList<>();
    List<LuckyListBean.FudaiListDTO> fudaiList = new ArrayList<>();
    Context context;
    /**
     * Fixed at construction. Any value other than 0, 1 or 2 makes the adapter show no rows.
     */
    int type;

    public OpenLuckyListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces the list reference without notifying. Call notifyDataSetChanged afterwards, or the
     * RecyclerView keeps showing the old rows.
     */
    public void setQifuList(List<LuckyListBean.QifuListDTO> qifuList) {
        this.qifuList = qifuList;
    }

    public void setLampList(List<LuckyListBean.LampListDTO> lampList) {
        this.lampList = lampList;
    }

    public void setFudaiList(List<LuckyListBean.FudaiListDTO> fudaiList) {
        this.fudaiList = fudaiList;
    }

    @NonNull
    @Override
    public ItemListLuckyViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_lucky_content, parent, false);
        return new ItemListLuckyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemListLuckyViewHodler holder, int position) {
        // Each branch reads its own list at the same position. This holds because getItemCount
        // uses the same switch on type.
        if (type == 0) {
            LuckyListBean.QifuListDTO qifuListDTO = qifuList.get(position);
            // Concatenating with the empty string turns a null name or tag into the text "null"
            // instead of throwing.
            holder.l_title.setText("" + qifuListDTO.getName());
            holder.l_content.setText("" + qifuListDTO.getTag());
            // The day count sets both the number and its colour; see setViewNumber.
            setViewNumber(qifuListDTO.getDayCount(), holder);
            holder.l_goto.setText("去祈福");

            holder.tagday.setText("天");
            holder.l_num_text.setText("累計祈福");
            holder.l_goto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "kaiyun_licheng");
                    EventBus.getDefault().post(new FirebaseEventData("kaiyun_licheng", "开运转运-祈福历程"));
                    String path = "";
                    // Records of type 1 open QiFuFo and every other type value opens QiFuDao. Only
                    // an empty parameter is passed, no id.
                    if (qifuListDTO.getType() == 1) {
                        path = "QiFuFo";
                    } else {
                        path = "QiFuDao";
                    }
                    // The cast requires the adapter to be built with an Activity context. Any
                    // other Context throws ClassCastException on the tap.
                    Constant.openByActivity((Activity) context, path, "");
                }
            });
            Glide.with(context).load(qifuListDTO.getIconUrl() + "").into(holder.iconImg);
        } else if (type == 1) {
            LuckyListBean.LampListDTO lampListDTO = lampList.get(position);
            holder.l_title.setText(lampListDTO.getLampName() + "");
            holder.l_content.setText("" + lampListDTO.getTag());
            holder.tagday.setText("天");
            holder.l_num_text.setText("距离熄灭");
            setViewNumber(lampListDTO.getExpireDay(), holder);
            // Only status 1 switches the button to the second label. Every other status, including
            // 0 and negatives, shows the first label.
            if (lampListDTO.getStatus() != 1) {
                holder.l_goto.setText("去点亮");
            } else {
                holder.l_goto.setText("去查看");

            }
            holder.l_goto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "kaiyun_licheng");
                    EventBus.getDefault().post(new FirebaseEventData("kaiyun_licheng", "开运转运-祈福历程"));
                    // For every status this opens LampDetail with the lamp id as its parameter.
                    String path = "";
                    if (lampListDTO.getStatus() != 1) {
                        path = "LampDetail";
                    } else {
                        path = "LampDetail";
                    }
                    Constant.openByActivity((Activity) context, path, lampListDTO.getLampId() + "");
                }
            });
            Glide.with(context).load(lampListDTO.getLampImg() + "").into(holder.iconImg);
        } else if (type == 2) {
            LuckyListBean.FudaiListDTO fudaiListDTO = fudaiList.get(position);
            holder.l_title.setText("" + fudaiListDTO.getBrandName());
            holder.l_content.setText("" + fudaiListDTO.getBrandTag());
            holder.l_goto.setText("去开光");
            holder.tagday.setText("次");
            holder.l_num_text.setText("已开光加持");
            // Bag rows colour the count directly instead of calling setViewNumber: a count above 0
            // is amber, and 0 or less is grey.
            holder.l_num.setText(fudaiListDTO.getUpgradeCount() + "");
            if (fudaiListDTO.getUpgradeCount() > 0) {
                holder.l_num.setTextColor(Color.parseColor("#FFECA237"));
                holder.tagday.setTextColor(Color.parseColor("#FFECA237"));
            } else {
                holder.l_num.setTextColor(Color.parseColor("#FFA3A3A3"));
                holder.tagday.setTextColor(Color.parseColor("#FFA3A3A3"));
            }
            holder.l_goto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "kaiyun_licheng");
                    EventBus.getDefault().post(new FirebaseEventData("kaiyun_licheng", "开运转运-祈福历程"));
                    Constant.openByActivity((Activity) context, "FortuneBagDetail", fudaiListDTO.getBrandId() + "");
                }
            });
            Glide.with(context).load(fudaiListDTO.getBrandImg() + "").into(holder.iconImg);

        }
    }

    /**
     * Writes the number, then colours it and its unit label by range: 0 is grey, 1 to 100 blue,
     * 101 to 500 amber and above 500 orange. For example, 250 fails the first two tests and
     * matches 100 < 250 <= 500, so both views turn #FFECA237. A negative number matches no branch
     * and keeps whatever colour the recycled holder last had.
     */
    void setViewNumber(int number, ItemListLuckyViewHodler holder) {
        holder.l_num.setText(number + "");
        if (number == 0) {
            holder.l_num.setTextColor(Color.parseColor("#FFA3A3A3"));
            holder.tagday.setTextColor(Color.parseColor("#FFA3A3A3"));
        } else if (number > 0 && number <= 100) {
            holder.l_num.setTextColor(Color.parseColor("#FF4ECFFF"));
            holder.tagday.setTextColor(Color.parseColor("#FF4ECFFF"));
        } else if (number > 100 && number <= 500) {
            holder.l_num.setTextColor(Color.parseColor("#FFECA237"));
            holder.tagday.setTextColor(Color.parseColor("#FFECA237"));
        } else if (number > 500) {
            holder.l_num.setTextColor(Color.parseColor("#FFF56C26"));
            holder.tagday.setTextColor(Color.parseColor("#FFF56C26"));
        }
    }

    @Override
    public int getItemCount() {
        // This must use the same switch on type as onBindViewHolder, so that every position it
        // reports exists in the list that bind reads.
        if (type == 0) {
            return qifuList.size();
        } else if (type == 1) {
            return lampList.size();
        } else if (type == 2) {
            return fudaiList.size();
        }
        return 0;
    }

    /**
     * Looks up each child view once per inflated row, so binding reuses them without repeated
     * findViewById calls.
     */
    class ItemListLuckyViewHodler extends RecyclerView.ViewHolder {
        ImageView iconImg;
        TextView l_title, l_content, l_num, l_num_text, tagday, l_goto;

        public ItemListLuckyViewHodler(@NonNull View itemView) {
            super(itemView);
            iconImg = itemView.findViewById(R.id.iconImg);
            l_title = itemView.findViewById(R.id.l_title);
            l_content = itemView.findViewById(R.id.l_content);
            l_num = itemView.findViewById(R.id.l_num);
            l_num_text = itemView.findViewById(R.id.l_num_text);
            tagday = itemView.findViewById(R.id.tagday);
            l_goto = itemView.findViewById(R.id.l_goto);
        }
    }
}
