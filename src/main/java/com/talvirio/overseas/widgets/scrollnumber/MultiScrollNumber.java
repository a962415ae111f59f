/*
 * Rebuilds its row of TextView columns on every setNumber: one column per digit plus a leading
 * minus for negatives, each starting at 0. A single ValueAnimator from 0 to 1 then drives
 * showDigits, which sets every column to its share of its target digit, and the end listener
 * writes the exact digits. Colour and size are read only when columns are created, so they must be
 * set before setNumber. getNumber returns the stored value at once, while getShownText reads what
 * the columns currently show.
 */
package com.talvirio.overseas.widgets.scrollnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number whose digits roll up from 0 to their value, one column a digit, e.g. a score. The
 * velocity is the number of digit steps a second per unit (higher rolls faster); setNumber lays
 * out the columns and starts the roll, getNumber gives the number set.
 */
public class MultiScrollNumber extends LinearLayout {

    private int mNumber;
    private int mVelocity = 15;
    private int mTextColor = Color.parseColor("#ca943c");
    private float mTextSizeSp = 40f;
    private ValueAnimator mAnimator;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setScrollVelocity(int velocity) {
        // Zero or a negative value becomes 1, which also keeps the duration calculation from
        // dividing by zero.
        this.mVelocity = velocity > 0 ? velocity : 1;
    }

    public void setTextColors(int color) {
        this.mTextColor = color;
    }

    public void setTextSize(float sp) {
        this.mTextSizeSp = sp;
    }

    public int getNumber() {
        return mNumber;
    }

    /** The digits the columns show now (equal to the number once the roll ends). */
    public String getShownText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            sb.append(((TextView) getChildAt(i)).getText());
        }
        return sb.toString();
    }

    public void setNumber(int number) {
        this.mNumber = number;
        // Cancelling also fires the old end listener, which writes its final digits into the old
        // columns just before they are removed.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        removeAllViews();
        final String digits = String.valueOf(Math.abs(number));
        final boolean negative = number < 0;
        if (negative) {
            addView(makeColumn("-"));
        }
        for (int i = 0; i < digits.length(); i++) {
            addView(makeColumn("0"));
        }
        // Ten steps a column at mVelocity*3 steps a second.
        long duration = Math.max(300, 10 * 1000L / (mVelocity * 3));
        // For example, velocity 1 gives 10000/3 = 3333 ms and velocity 3 gives 1111 ms. From 12
        // upward the 300 ms floor applies, so the default of 15 gives 300 ms.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                // Offset 1 skips the minus column.
                showDigits(digits, negative ? 1 : 0, f);
            }
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Guarantees the exact digits at the end, even if the last update fell short or
                // the roll was cancelled.
                showDigits(digits, negative ? 1 : 0, 1f);
            }
        });
        mAnimator.start();
    }

    private void showDigits(String digits, int offset, float fraction) {
        for (int i = 0; i < digits.length(); i++) {
            int target = digits.charAt(i) - '0';
            // All digits roll together and reach their values at the same moment. For example,
            // target 7 at fraction 0.5 gives (int)(7*0.5+0.5) = 4, so -305 shows -203 halfway
            // through; the min caps each digit at its target.
            int shown = Math.min(target, (int) (target * fraction + 0.5f));
            ((TextView) getChildAt(offset + i)).setText(String.valueOf(shown));
        }
    }

    private TextView makeColumn(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(mTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the roll when the view leaves the window; the end listener still sets the final
        // digits.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
