/*
 * Text view that lays its text out horizontally and paints it rotated a quarter turn so it reads
 * bottom to top, swapping width and height between measuring, layout and drawing.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    final boolean topDown;

    // 垂直显示的文本
    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topDown = false;
        int gravity = getGravity();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then reports the result swapped, so the parent reserves
        // a slot as tall as the text is wide.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        return super.setFrame(l, t, l + (b - t), t + (r - l));
    }

    @Override
    public void draw(Canvas canvas) {
        if (!topDown){
            canvas.translate(0, getWidth());
            canvas.rotate(-90);
        }
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.draw(canvas);
    }
}
