/*
 * Shows an advertisement image in a dialog styled by customDialog, with a close button that
 * dismisses it. onCreate inflates dialog_advertisement and, if imgUrl2 is given, replaces the
 * close button's image. It then loads imgUrl into advertisementImg through Glide, decoded as a GIF
 * or as a bitmap depending on isGif.
 */
package com.talvirio.overseas.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;

public class AdvertisementDialog extends Dialog {
    String imgUrl;
    String imgUrl2;
    String isGif;
    Context context;

    ImageView close;

    String LinkUrl;
    int PopNumber;
    String key;
    String type;

    public AdvertisementDialog(Context context, String imgUrl, String imgUrl2, String isGif,
                               String LinkUrl, int PopNumber, String key, String type) {
        super(context, R.style.customDialog);
        this.isGif = isGif;
        this.imgUrl = imgUrl;
        this.imgUrl2 = imgUrl2;
        this.context = context;
        this.LinkUrl = LinkUrl;
        this.PopNumber = PopNumber;
        this.key = key;
        this.type = type;
    }

    /**
     * Shorter form for image-only use: LinkUrl, key and type stay null and PopNumber stays zero.
     */
    public AdvertisementDialog(Context context, String imgUrl, String imgUrl2, String isGif) {
        super(context, R.style.customDialog);
        this.isGif = isGif;
        this.imgUrl = imgUrl;
        this.imgUrl2 = imgUrl2;
        this.context = context;
    }

    public AppCompatImageView advertisementImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advertisement);
        advertisementImg = (AppCompatImageView) findViewById(R.id.advertisementImg);

        close = (ImageView) findViewById(R.id.close);
        // The close image is replaced only when imgUrl2 is non-empty; otherwise the layout's own
        // close image and visibility remain.
        if (close != null && !TextUtils.isEmpty(imgUrl2)) {
            close.setVisibility(View.VISIBLE);
            // Requests go through the application context, so they are not bound to this dialog's
            // lifecycle; SOURCE disk caching keeps the original downloaded data.
            Glide.with(SelnoVioApplication.getInstance()).load(imgUrl2).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(close);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdvertisementDialog.this.dismiss();
            }
        });

        // Only the exact string "1" selects GIF decoding; any other value loads imgUrl as a static
        // bitmap.
        if (isGif.equals("1")) {
            Glide.with(SelnoVioApplication.getInstance()).load(imgUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(advertisementImg);
        } else {
            Glide.with(SelnoVioApplication.getInstance()).load(imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(advertisementImg);
        }
    }
}
