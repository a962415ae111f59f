/*
 * Draws the bitmap behind a BitmapDrawable as a centre-cropped circle inside the padded area. It
 * paints a circle with a bitmap shader whose matrix scales and centres the image. Other drawables
 * fall back to ImageView's own drawing.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to a circle (centre-crop into the largest circle the
 * view holds). Images that are not bitmaps are drawn as a plain ImageView does.
 */
public class CircleImageView extends ImageView {

    /**
     * Reused on every draw; only its shader and the matrix are replaced each time.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Non-bitmap drawables, a missing drawable, or a drawable without a bitmap are drawn by
        // ImageView unchanged, without the circle.
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn for an empty content area or an empty bitmap, which also keeps the
        // scale below from dividing by zero.
        if (width <= 0 || height <= 0 || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Centre-crop: scale so the shorter side of the bitmap fills the circle's diameter.
        float scale = (2 * radius) / Math.min(bitmap.getWidth(), bitmap.getHeight());
        shaderMatrix.reset();
        shaderMatrix.setScale(scale, scale);
        // Centres the scaled bitmap on the circle. For example, in a 100 x 100 view with no
        // padding, a 200 x 100 bitmap gets scale 1 and shifts by (-50, 0), so its middle 100 x 100
        // square fills the circle.
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }
}
