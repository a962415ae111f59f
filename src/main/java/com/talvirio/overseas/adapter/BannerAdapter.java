/*
 * Shows banner ad images from the init result. GIF entries load as animations, and the others load
 * as bitmaps with a corner radius of 6. A tap records a Umeng event and posts a FirebaseEventData
 * on EventBus. It then opens WebViewActivity for "Link" entries or hands the type and link to
 * Constant.openByActivity.
 */
package com.talvirio.overseas.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.widgets.GlideRoundImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ItemBannerImgViewHodler> {
    /**
     * The empty list is replaced by the constructor argument.
     */
    List<InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu> imageList = new ArrayList<>();
    Context mContext;

    public BannerAdapter(Context context, List<InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu> imageList) {
        this.mContext = context;
        this.imageList = imageList;
    }

    @Override
    public ItemBannerImgViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_img, parent, false);
        return new ItemBannerImgViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ItemBannerImgViewHodler holder, int position) {
        InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu imgDataMenu = imageList.get(position);

        // getIsGif and getType are compared as strings, so both must be non-null.
        if (imgDataMenu.getIsGif().equals("1")) {
            // Prefixing "" turns a null URL into the text "null", which fails to load and shows
            // the error drawable.
            Glide.with(mContext).load("" + imgDataMenu.getImageUrl()).asGif().error(R.drawable.background16_selector) .into(holder.imgBanner);
        } else {
            Glide.with(mContext).load("" + imgDataMenu.getImageUrl()).asBitmap()
                    .transform(new BitmapTransformation[]{new GlideRoundImage(mContext, 6)})
                    .error(R.drawable.background16_selector)
                    .into(holder.imgBanner);
        }
        // The listener is reset on every bind and captures this position's item, so a recycled
        // holder opens the item it currently shows.
        holder.imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "cesuan_banner");
                EventBus.getDefault().post(new FirebaseEventData("cesuan_banner", "精品测算-banner"));
                if (imgDataMenu.getType().equals("Link")) {
                    // The URL is passed in the "url_str" extra. The cast below requires mContext
                    // to be an Activity.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url_str", "" + imgDataMenu.getLinkUrl());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    // A null link is passed as an empty string.
                    Constant.openByActivity((Activity) mContext, imgDataMenu.getType(),imgDataMenu.getLinkUrl()!=null?imgDataMenu.getLinkUrl():"");
                }
            }
        });
    }



    @Override
    public int getItemCount() {

        return imageList.size();
    }

    class ItemBannerImgViewHodler extends RecyclerView.ViewHolder {
        ImageView imgBanner;

        public ItemBannerImgViewHodler(View itemView) {
            super(itemView);

            imgBanner = itemView.findViewById(R.id.img_banner);
        }
    }

}
