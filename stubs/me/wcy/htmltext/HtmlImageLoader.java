// Stand-in for htmltext (me.wcy.htmltext): loads the images of <img> tags for HtmlText; the loader
// reports the bitmap (or a failure) through the Callback.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }

    void loadImage(String url, Callback callback);

    /** Shown while the image loads. */
    Drawable getDefaultDrawable();

    /** Shown when loading failed. */
    Drawable getErrorDrawable();

    /** Widest an image may be drawn, in pixels (0 = no limit). */
    int getMaxWidth();

    /** Whether images are scaled to exactly getMaxWidth(). */
    boolean fitWidth();
}
