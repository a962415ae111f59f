/*
 * Stand-in for the tuo VerificationCodeView (com.tuo.customview): a one-line numeric input for a
 * short verification code (up to 6 characters), drawn as a row of boxes, one character in each;
 * getInputContent() gives what was typed.
 */
package com.tuo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class VerificationCodeView extends EditText {

    private static final int BOX_COUNT = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint charPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to EditText here, and the box count is fixed at six; the library's
     * view reads its count and box sizes from its own attributes.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        setGravity(Gravity.CENTER);
        setCursorVisible(false);
        setBackground(new ColorDrawable(Color.TRANSPARENT));
        float density = context.getResources().getDisplayMetrics().density;
        setMinHeight((int) (44 * density));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(Math.max(1f, density));
        boxPaint.setColor(0xFFCCCCCC);
        charPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The code typed so far. */
    public String getInputContent() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float gap = h * 0.2f;
        float box = Math.min(h, (w - gap * (BOX_COUNT - 1)) / BOX_COUNT);
        float left = getPaddingLeft() + (w - (box * BOX_COUNT + gap * (BOX_COUNT - 1))) / 2f;
        float top = getPaddingTop() + (h - box) / 2f;
        String text = getInputContent();
        charPaint.setColor(getCurrentTextColor());
        charPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = charPaint.getFontMetrics();
        for (int i = 0; i < BOX_COUNT; i++) {
            float x = left + i * (box + gap);
            boxPaint.setColor(i == text.length() && isFocused() ? getCurrentTextColor() : 0xFFCCCCCC);
            canvas.drawRect(x, top, x + box, top + box, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), x + box / 2f, top + box / 2f - (fm.ascent + fm.descent) / 2f, charPaint);
            }
        }
    }
}
