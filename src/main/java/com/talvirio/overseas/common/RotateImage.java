/*
 * Decodes a drawable resource into a bitmap and, unless the angle is a whole number of turns,
 * returns a rotated copy built through a Matrix.
 */
package com.talvirio.overseas.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/** Loads a drawable resource as a bitmap turned by a given angle (the leaves of the marriage tree). */
public class RotateImage {

    private RotateImage() {
    }

    /**
     * @param res     resources to load from
     * @param resId   the image's resource id
     * @param degrees clockwise angle; 0 gives the image as it is
     */
    public static Bitmap rotateImgForDegrees(Resources res, int resId, float degrees) {
        Bitmap source = BitmapFactory.decodeResource(res, resId);
        // A failed decode returns null. Angles such as 0, 360 or -720 return the decoded bitmap
        // itself without making a copy.
        if (source == null || degrees % 360 == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The copy is sized to the rotated bounds, so 100x50 at 90 degrees gives 50x100. Passing
        // true asks for filtered sampling.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
