/*
 * Stand-in for the ShadowLayout library (com.lihang.ShadowLayout): a FrameLayout that draws a soft
 * shadow and a rounded background card (white unless setLayoutBackground gives a colour) behind
 * its children, with an optional outline (setStrokeColor).
 */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float shadowSize;
    private int strokeColor = Color.TRANSPARENT;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The stub passes attrs only to FrameLayout and ignores ShadowLayout's own XML attributes,
        // such as corner radius, shadow colour and shadow size, using fixed values of 8dp, 3dp and
        // a faint black instead. The library reads those attributes.
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        shadowSize = 3 * density;
        cardPaint.setColor(Color.WHITE);
        shadowPaint.setColor(0x22000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, density));
        setWillNotDraw(false);
        int pad = (int) Math.ceil(shadowSize);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(pad, pad, pad, pad);
        }
    }

    /** Fill colour of the card. */
    public void setLayoutBackground(int color) {
        cardPaint.setColor(color);
        invalidate();
    }

    /** Colour of the outline around the card; transparent draws none. */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // The shadow: the card's shape grown by the shadow size, in layers fading outwards.
        int layers = Math.max(1, (int) shadowSize);
        for (int i = layers; i > 0; i--) {
            float grow = shadowSize * i / layers;
            rect.set(shadowSize - grow, shadowSize - grow + 1, w - shadowSize + grow, h - shadowSize + grow + 1);
            shadowPaint.setAlpha(Math.max(4, 40 / layers));
            canvas.drawRoundRect(rect, cornerRadius + grow, cornerRadius + grow, shadowPaint);
        }
        rect.set(shadowSize, shadowSize, w - shadowSize, h - shadowSize);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, cardPaint);
        if (Color.alpha(strokeColor) != 0) {
            strokePaint.setColor(strokeColor);
            float inset = strokePaint.getStrokeWidth() / 2;
            rect.inset(inset, inset);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        }
    }
}
