/*
 * Rounds a bitmap's corners by drawing a rounded mask on a new transparent bitmap and then
 * painting the picture through that mask.
 */
package com.talvirio.overseas.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap helpers for the home-screen widget.
 */
public class BitmapCompressTools {

    /**
     * Returns a copy of bitmap with rounded corners whose radius is the shorter side divided by
     * ratio: 2.0f gives a round picture, larger values smaller corners. A null bitmap or a ratio of
     * zero or less is returned as it is.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, float ratio) {
        if (bitmap == null || ratio <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // The radius follows the shorter side. A 200 x 100 bitmap with ratio 2 gets radius 50, so
        // its short ends become half circles; only a square becomes a full circle.
        float radius = Math.min(width, height) / ratio;
        // Clears the new ARGB_8888 bitmap to transparent, so everything outside the mask stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps source pixels only where the black rounded shape was drawn, which cuts the
        // corners away; the input bitmap is only read.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
