/*
 * Renders navigation entries as icon-and-label tiles and routes a tap to a web page or to another
 * screen. Each tile loads its image with Glide, either as an animated GIF or as a still bitmap.
 * Every tap first records the same analytics event through MobclickAgent and EventBus, then picks
 * the destination from the entry's type. The Context is cast to Activity on tap, so the adapter
 * must be built with an Activity.
 */
package com.talvirio.overseas.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.http.bean.InitResultDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LuckyOpenMenuAdapter extends RecyclerView.Adapter<LuckyOpenMenuAdapter.ItemLuckyIconMenu> {
    Context mContext;
    List<InitResultDataBean.AdvertisementListDTO.AdListDTO.ListBeanNav> navlist;

    public LuckyOpenMenuAdapter(Context mContext ,  List<InitResultDataBean.AdvertisementListDTO.AdListDTO.ListBeanNav> navlist) {
        this.navlist= new ArrayList<>();
        this.mContext = mContext;
        // Keeps the caller's list itself, so later changes to it show after a notify call.
        this.navlist=navlist;
    }

    @NonNull
    @Override
    public ItemLuckyIconMenu onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lucky_icon, parent,false);
        ItemLuckyIconMenu itemLuckyIconMenu=  new  ItemLuckyIconMenu(view);

        return  itemLuckyIconMenu;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemLuckyIconMenu holder, int position) {
       InitResultDataBean.AdvertisementListDTO.AdListDTO.ListBeanNav  listBeanNav =  navlist.get(position);

        holder.tabname.setText(listBeanNav.getName()+"");
        // Only the exact string "1" selects GIF loading, and getIsGif must not return null.
        // Appending "" turns a null URL into the text "null", so Glide never receives null.
        if (listBeanNav.getIsGif().equals("1")){
            Glide.with(mContext).load(listBeanNav.getImageUrl()+"").asGif().into(holder.img);
        }else{
            Glide.with(mContext).load(listBeanNav.getImageUrl()+"").asBitmap().into(holder.img);
        }

        holder.clp_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same event name goes to both analytics paths on every tap, whatever the
                // entry's type.
                MobclickAgent.onEvent(mContext, "kaiyun_qufu");
                EventBus.getDefault().post(new FirebaseEventData("kaiyun_qufu","\u5f00\u8fd0\u8f6c\u8fd0-\u70b9\u706f\u7948\u798f"));

                // Type "Link" opens WebViewActivity with the URL under the "url_str" extra and a
                // slide transition. Any other type, unknown ones included, goes to
                // Constant.openByActivity, with a null URL replaced by an empty string.
                if (listBeanNav.getType().equals("Link")){

                    Intent intentweb = new Intent(mContext, WebViewActivity.class);
                    intentweb.putExtra("url_str", listBeanNav.getLinkUrl());
                    mContext.startActivity(intentweb);
                    ((Activity)mContext).overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);

                }else{
                    Constant.openByActivity((Activity)mContext,  listBeanNav.getType(), listBeanNav.getLinkUrl()==null?"": listBeanNav.getLinkUrl());
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // Logs the size on every call.
        Log.e("navlist",navlist.size()+"");
        return navlist.size();
    }

    class  ItemLuckyIconMenu extends RecyclerView.ViewHolder{
        ImageView img;
        TextView tabname;
        ConstraintLayout  clp_root;
        public ItemLuckyIconMenu(@NonNull View itemView) {
            super(itemView);
      img= itemView.findViewById(R.id.imgnav);
      tabname= itemView.findViewById(R.id.tabname);
      clp_root= itemView.findViewById(R.id.clp_root);
        }

    }

}
