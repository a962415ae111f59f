/*
 * Draws a circular progress ring in three parts: a full background circle, a clockwise arc from
 * twelve o'clock whose sweep is the stored value's share of 100, and optionally the value as text
 * in the centre. Both setters store their value and invalidate. onDraw works out the ring's square
 * bounds from the current size and padding on every pass, so no layout state is cached.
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
 * A ring showing a value from 0 to 100: a pale full circle with the value's share drawn over it
 * as an arc from the top, clockwise, and (unless turned off) the value with a percent sign in the
 * middle.
 */
public class CustomCircleProgressBar extends View {

    /**
     * Upper end of the range. setProgress clamps to 0..MAX, and the arc sweeps progress / MAX of a
     * full turn.
     */
    public static final int MAX = 100;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private boolean isShowPercentage = true;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths and text size are scaled by density. On a density-2 screen the strokes are
        // 8 pixels and the text is 24 pixels.
        float density = context.getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(4 * density);
        backPaint.setColor(0xFFE6E0D4);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFCA943C);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /** Sets the value, kept within 0..100, and redraws. */
    public void setProgress(int progress) {
        // Example: 150 is stored as 100 and -5 as 0, so the arc never exceeds a full circle or
        // runs backwards.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Whether the value is written in the middle of the ring. */
    public void setIsShowPercentage(boolean isShowPercentage) {
        this.isShowPercentage = isShowPercentage;
        invalidate();
    }

    public boolean isShowPercentage() {
        return isShowPercentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // Side of the largest square that fits inside the padded area; the ring is centred in that
        // square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // If there is not even room for the stroke, nothing is drawn rather than an inverted oval.
        if (size <= stroke) {
            return;
        }
        // The oval is inset by half the stroke, because the stroke is drawn centred on the oval's
        // edge and must stay inside the square. Example: a 100x60 view with no padding and an
        // 8-pixel stroke gives size 60, left 20 + 4 = 24, top 0 + 4 = 4, and an oval spanning
        // 24..76 by 4..56.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // A start angle of -90 is the top of the ring. Progress 25 sweeps 360 * 25 / 100 = 90
        // degrees, ending at three o'clock; the float 360f keeps the division from being integer
        // division.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, arcPaint);
        if (isShowPercentage) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent puts the middle of the glyphs on
            // the ring's centre rather than their baseline.
            canvas.drawText(progress + "%", oval.centerX(), oval.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
