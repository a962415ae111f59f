/*
 * Draws one relation row: two or three outlined circles with text inside, placed on four evenly
 * spaced horizontal slots and joined by horizontal lines, with a relation label under each line.
 * setData turns the caller's indices into zero-based slots, stores the texts and invalidates the
 * view. onMeasure caches the measured width, which onDraw needs to compute the slot spacing. Three
 * circles are drawn only when the third slot index and the third text are both set; otherwise two
 * are drawn. Text is centered vertically using font metrics rather than text bounds.
 */
package com.talvirio.overseas.widgets.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;

public class RelationView extends View {
    /**
     * Used with STROKE style for circle outlines and FILL style for text and lines. drawIndex sets
     * the style before each use, so the order of those calls matters.
     */
    Paint blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws only the relation labels; it has the same 14sp size as blackPaint, so baselines
     * computed with blackPaint also fit its text.
     */
    Paint garyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int width = 0;
    int height = 0;
    /**
     * Twice circleR, so a circle centered at circleR + slot * distance spans exactly from slot *
     * distance to slot * distance + circleWidth.
     */
    int circleWidth = ConvertUtils.dp2px(26);
    int circleR = ConvertUtils.dp2px(13);
    int paddingTop = ConvertUtils.dp2px(8);


    /**
     * Zero-based slots from 0 to 3; -1 means unset, and a threeIndex of -1 selects the two-circle
     * drawing.
     */
    int oneIndex = -1;
    int twoIndex = -1;
    int threeIndex = -1;

    String oneStr = "";
    String twoStr = "";
    String threeStr = "";
    String relationStr = "";

    int index = 0;

    public RelationView(Context context) {
        super(context);
        initPaint();
    }

    public RelationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RelationView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public RelationView(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        blackPaint.setColor(Color.parseColor("#352B1D"));
        blackPaint.setTextSize(ConvertUtils.sp2px(14));
        blackPaint.setTextAlign(Paint.Align.CENTER);
        blackPaint.setStyle(Paint.Style.STROKE);
        garyPaint.setColor(Color.parseColor("#C29666"));
        garyPaint.setTextSize(ConvertUtils.sp2px(14));
        garyPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Indices arrive one-based, so 1 to 4 map to slots 0 to 3 and an incoming 0 becomes -1. The
     * text parameters come in the order one, three, two.
     */
    public void setData(int oneIndex, int twoIndex, int threeIndex, String oneStr, String threeStr, String twoStr, String relation) {
        this.oneIndex = oneIndex - 1;
        this.twoIndex = twoIndex - 1;
        this.threeIndex = threeIndex - 1;
        this.threeStr = threeStr;
        this.oneStr = oneStr;
        this.twoStr = twoStr;
        this.relationStr = relation;
        invalidate();
    }

    /**
     * Stores the index as given, without the one-based shift that setData applies.
     */
    public void setOneIndex(int index) {
        this.oneIndex = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cached width drives the slot spacing in drawIndex; it stays 0 until the view has
        // been measured.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndex(canvas);
    }

    private void drawIndex(Canvas canvas) {
        int widthScreen = ScreenUtils.getScreenWidth() ;

        // Spreads four circles so the first touches the left edge and the fourth the right edge.
        // Example: width 1000 px and circleWidth 78 px give (1000 - 312) / 3 = 229, plus 78, so
        // distance is 307 and the centers fall at 39, 346, 653 and 960.
        int distance = (width - circleWidth * 4) / 3 + circleWidth;

        // Indices 1, 3, 0 passed to setData become 0, 2, -1 and take the two-circle branch. A set
        // third slot with empty text also falls through to that branch.
        if (threeIndex > -1 && !StringUtils.isEmpty(threeStr)) {
            blackPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(circleR + oneIndex * distance, circleR + paddingTop, circleR, blackPaint);
            canvas.drawCircle(circleR + twoIndex * distance, circleR + paddingTop, circleR, blackPaint);
            canvas.drawCircle(circleR + threeIndex * distance, circleR + paddingTop, circleR, blackPaint);
            // Switched to FILL so the glyphs are solid; the next draw sets STROKE again before the
            // circles.
            blackPaint.setStyle(Paint.Style.FILL);
            int y = circleR + paddingTop;
            int baseline = getBaseLine(blackPaint, y);
            if (!StringUtils.isEmpty(oneStr)) {
                canvas.drawText(oneStr, circleR + oneIndex * distance, baseline, blackPaint);
            }
            if (!StringUtils.isEmpty(twoStr)) {
                canvas.drawText(twoStr, circleR + twoIndex * distance, baseline, blackPaint);
            }
            if (!StringUtils.isEmpty(threeStr)) {
                canvas.drawText(threeStr, circleR + threeIndex * distance, baseline, blackPaint);
            }

            // The line runs from the right edge of the first circle to the left edge of the
            // second, at the height of the circle centers. With distance 307 and slots 0 and 2 it
            // goes from x 78 to x 614.
            int startX = oneIndex * distance + circleWidth;
            int endX = twoIndex * distance;
            int startY = circleR + paddingTop;
            canvas.drawLine(startX, startY, endX, startY, blackPaint);
            int textX = startX + (endX - startX) / 2;
            // The label's center sits 4dp below the line plus half the label's bound height, so
            // the top of the text clears the line.
            int textY = paddingTop + circleR + ConvertUtils.dp2px(4) + getTextHeight(garyPaint, relationStr) / 2;
            int textBaseline = getBaseLine(blackPaint, textY);
            if (!StringUtils.isEmpty(relationStr)) {
                canvas.drawText(relationStr, textX, textBaseline, garyPaint);
            }

            // The second segment joins circles two and three and repeats the same relationStr
            // label.
            int startX2 = twoIndex * distance + circleWidth;
            int endX2 = threeIndex * distance;
            int startY2 = circleR + paddingTop;
            canvas.drawLine(startX2, startY2, endX2, startY2, blackPaint);
            int textX2 = startX2 + (endX2 - startX2) / 2;
            int textY2 = paddingTop + circleR + ConvertUtils.dp2px(4) + getTextHeight(garyPaint, relationStr) / 2;
            int textBaseline2 = getBaseLine(blackPaint, textY2);
            if (!StringUtils.isEmpty(relationStr)) {
                canvas.drawText(relationStr, textX2, textBaseline2, garyPaint);
            }
        } else {
            blackPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(circleR + oneIndex * distance, circleR + paddingTop, circleR, blackPaint);
            canvas.drawCircle(circleR + twoIndex * distance, circleR + paddingTop, circleR, blackPaint);
            blackPaint.setStyle(Paint.Style.FILL);
            int y = circleR + paddingTop;
            int baseline = getBaseLine(blackPaint, y);
            if (!StringUtils.isEmpty(oneStr)) {
                canvas.drawText(oneStr, circleR + oneIndex * distance, baseline, blackPaint);
            }
            if (!StringUtils.isEmpty(twoStr)) {
                canvas.drawText(twoStr, circleR + twoIndex * distance, baseline, blackPaint);
            }

            int startX = oneIndex * distance + circleWidth;
            int endX = twoIndex * distance;
            int startY = circleR + paddingTop;
            canvas.drawLine(startX, startY, endX, startY, blackPaint);
            int textX = startX + (endX - startX) / 2;
            int textY = paddingTop + circleR + ConvertUtils.dp2px(4) + getTextHeight(garyPaint, relationStr) / 2;
            int textBaseline = getBaseLine(blackPaint, textY);
            if (!StringUtils.isEmpty(relationStr)) {
                canvas.drawText(relationStr, textX, textBaseline, garyPaint);
            }
        }
    }

    /**
     * Treats top as the wanted vertical center. Subtracting the mean of the font's top and bottom
     * metrics centers the text box on it; e.g. top -30 and bottom 8 give -11, so the baseline is y
     * + 11.
     */
    private int getBaseLine(Paint p, int top) {
        int baseline = top - (p.getFontMetricsInt().bottom + p.getFontMetricsInt().top) / 2;
        return baseline;
    }

    private int getTextWidth(Paint p, String text) {
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * Returns 0 for null text, so a missing label adds no offset to textY.
     */
    private int getTextHeight(Paint p, String text) {
        Rect rect = new Rect();
        if (text == null) {
            return 0;
        }
        p.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * Divides with BigDecimal values built from Double.toString, so a value like 0.1 is divided as
     * written rather than as its binary approximation, and the result is rounded half up to scale
     * places; e.g. div(1, 8, 2) gives 0.13. A negative scale throws IllegalArgumentException, and
     * a zero divisor makes BigDecimal.divide throw ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
