/*
 * Shows a list of menu entries, each with an icon, a title looked up from the entry's type, and a
 * tap action. The list stays empty until setMemuList supplies entries, and each call replaces the
 * list and redraws every row. Tapping an entry records an analytics event, posts a
 * FirebaseEventData on the default EventBus, then either opens WebViewActivity on the entry's link
 * or passes the type to Constant.openByActivity. loadImg picks a bundled icon when offline and the
 * remote image when online.
 */
package com.talvirio.overseas.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.http.bean.Pub;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreMemuAdapter extends RecyclerView.Adapter<MoreMemuAdapter.ItemMoreMemuViewHolder> {
    /**
     * Held as an Activity rather than a plain Context because the tap handler calls startActivity
     * and overridePendingTransition on it.
     */
    Activity mcontext;
    /**
     * Starts empty so getItemCount returns 0 before setMemuList is called; setMemuList stores the
     * caller's list itself, not a copy.
     */
    List<InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu> memuList = new ArrayList<>();

    public MoreMemuAdapter(Activity context) {
        this.mcontext = context;
    }

    @Override
    public ItemMoreMemuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_memu_view, parent, false);
        ItemMoreMemuViewHolder holder = new MoreMemuAdapter.ItemMoreMemuViewHolder(view);

        return holder;
    }

    public void setMemuList(List<InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu> memuList) {
        this.memuList = memuList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemMoreMemuViewHolder holder, int position) {

        // The type drives the title, the offline icon and the fallback navigation, so one value
        // controls three outputs.
        String type = memuList.get(position).getType();
        String jumpurl = memuList.get(position).getLinkUrl();

        loadImg(mcontext, memuList.get(position), holder.iv);

        // Concatenating with "" turns the result into a String; a null title would show as the
        // text "null".
        holder.title.setText(Pub.getMenuTitle(mcontext, type) + "");

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mcontext, "cesuan_more");

                EventBus.getDefault().post(new FirebaseEventData("cesuan_more", "精品测算-更多内容所有图标点击"));


                // A non-empty link wins and opens the web page; a null or empty link falls back to
                // routing by type with an empty extra argument.
                if (jumpurl != null && (!jumpurl.equals(""))) {
                    Intent intent = new Intent(mcontext, WebViewActivity.class);
                    intent.putExtra("url_str", jumpurl);
                    mcontext.startActivity(intent);
                    // Must run right after startActivity so the slide-in animation applies to this
                    // transition.
                    mcontext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    Constant.openByActivity(mcontext, type + "", "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return memuList.size();
    }

    class ItemMoreMemuViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView title;
        LinearLayout rootView;

        public ItemMoreMemuViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_1);
            iv = (ImageView) view.findViewById(R.id.iv_1);
            rootView = view.findViewById(R.id.root_content);
        }
    }

    void loadImg(Context context, InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu item, ImageView iv){
        // Offline, the icon comes from a drawable resource chosen by type through Pub.getImgID, so
        // no network fetch is attempted.
        if (!CheckNet.isNetworkConnected(context)) {
            Glide.with(context)
                    .load(Integer.valueOf(Pub.getImgID(item.getType())))
                    .into(iv);
        } else {
            // Only the exact string "1" counts as a GIF; it is played as an animation and its
            // source bytes are cached on disk, while any other value is decoded as a still bitmap.
            if(item.getIsGif().equals("1")){
                Glide.with(context)
                        .load(item.getImageUrl())
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(iv);
            }else{
                Glide.with(context)
                        .load(item.getImageUrl())
                        .asBitmap()
                        .into(iv);
            }
        }
    }
}
