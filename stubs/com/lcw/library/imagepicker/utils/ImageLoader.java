/*
 * Stand-in for the lcw ImagePicker library's ImageLoader (com.lcw.library.imagepicker.utils): the
 * app's image loader that the picker uses to show picked images (a thumbnail and a full preview),
 * and whose memory cache it can clear.
 */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
