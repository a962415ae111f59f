// Stand-in for the MVVMHabit library: the static binding adapter for ImageViews that the app's
// generated bindings call (the image from a drawable or mipmap resource).
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.widget.ImageView;

public class ViewAdapter {
    /** Shows the drawable resource; 0 clears the image. */
    public static void setSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
