/*
 * Draws a rounded track across the padded area in bgPaint and, over it, a bar in barPaint whose
 * width is the inner width times percentage / 100. It redraws whenever the value or the bar colour
 * changes.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar that fills from the left to a percentage (0 to 100). The day-fortune page
 * animates it through the "percentage" property (setPercentage).
 */
public class BarPercentView extends View {
    private float percentage;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BarPercentView(Context context) {
        this(context, null);
    }

    public BarPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        barPaint.setColor(Color.parseColor("#F5A623"));
    }

    /** Sets the filled share, clamped to 0..100, and redraws. */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    /**
     * An ObjectAnimator given only an end value reads its start value through this getter.
     */
    public float getPercentage() {
        return percentage;
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn until layout gives the view room beyond its padding.
        if (w <= 0 || h <= 0) {
            return;
        }
        // A radius of half the inner height rounds both ends of the track and bar into
        // semicircles.
        float r = h / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, r, r, bgPaint);
        // The fill width scales with the inner width, e.g. 200 px at 35 gives 70 px; at 0 the rect
        // has no width.
        rect.set(left, top, left + w * percentage / 100f, top + h);
        canvas.drawRoundRect(rect, r, r, barPaint);
    }
}
