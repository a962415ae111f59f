/*
 * Supplies the image picker with Glide loading. Grid thumbnails get a default placeholder and a
 * centre crop, and the preview shows the picture uncropped. Clearing goes to Glide's memory cache
 * for the whole app.
 */
package com.talvirio.overseas.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.talvirio.overseas.R;

/**
 * Image loader of the image picker: shows local images with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).placeholder(R.drawable.icon_image_default).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide requires this call on the main thread.
        Glide.get(com.talvirio.overseas.SelnoVioApplication.getInstance()).clearMemory();
    }
}
