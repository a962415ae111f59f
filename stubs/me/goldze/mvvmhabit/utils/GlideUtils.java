// Stand-in for the MVVMHabit library's GlideUtils: loads an image URL into an ImageView with
// Glide 3, optionally cropped to fill and with rounded corners (radius in dp).
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class GlideUtils {
    private GlideUtils() {
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageView(Context context, String url, ImageView imageView, int radiusDp) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radiusDp))
                .into(imageView);
    }
}
