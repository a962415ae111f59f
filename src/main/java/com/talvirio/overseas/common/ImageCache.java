/*
 * An LruCache whose limit and entry sizes are both counted in bytes. Once the total passes an
 * eighth of the maximum heap, the least recently used bitmaps are dropped.
 */
package com.talvirio.overseas.common;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The app's in-memory bitmap cache, keyed by image URL and sized to an eighth of the heap.
 */
public class ImageCache extends LruCache<String, Bitmap> {

    public ImageCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
