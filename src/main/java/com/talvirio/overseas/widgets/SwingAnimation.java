/*
 * Rotates the animated view through a four-phase swing whose angle angleAt computes from the
 * interpolated time. initialize turns the pivot types and values into pixels using the view and
 * parent sizes. applyTransformation then rotates about that pivot on each frame. Each phase is a
 * quarter of the run and eases with a sine or a cosine curve, depending on whether it heads out to
 * an extreme or back to the middle.
 */
package com.talvirio.overseas.widgets;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A pendulum swing about a pivot: over one run the angle goes from middleAngle to leftAngle, back
 * through middleAngle to rightAngle and back to middleAngle (each quarter taking a quarter of the
 * duration, eased like a pendulum). The pivot is given as in RotateAnimation.
 */
public class SwingAnimation extends Animation {

    private final float mMiddleAngle;
    private final float mLeftAngle;
    private final float mRightAngle;
    private final int mPivotXType;
    private final float mPivotXValue;
    private final int mPivotYType;
    private final float mPivotYValue;
    private float mPivotX;
    private float mPivotY;

    public SwingAnimation(float middleAngle, float leftAngle, float rightAngle, int pivotXType,
                          float pivotXValue, int pivotYType, float pivotYValue) {
        mMiddleAngle = middleAngle;
        mLeftAngle = leftAngle;
        mRightAngle = rightAngle;
        mPivotXType = pivotXType;
        mPivotXValue = pivotXValue;
        mPivotYType = pivotYType;
        mPivotYValue = pivotYValue;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot can only be resolved once the sizes are known, so applyTransformation relies
        // on initialize running first, which the animation framework does before the first frame.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float angle = angleAt(interpolatedTime);
        // A pivot at the origin needs no pivot arguments; both forms give the same rotation.
        if (mPivotX == 0 && mPivotY == 0) {
            t.getMatrix().setRotate(angle);
        } else {
            t.getMatrix().setRotate(angle, mPivotX, mPivotY);
        }
    }

    /** The angle at a point of the run (0 to 1). */
    float angleAt(float time) {
        float quarter;
        float from;
        float to;
        if (time < 0.25f) {
            quarter = time / 0.25f;
            from = mMiddleAngle;
            to = mLeftAngle;
        } else if (time < 0.5f) {
            quarter = (time - 0.25f) / 0.25f;
            from = mLeftAngle;
            to = mMiddleAngle;
        } else if (time < 0.75f) {
            quarter = (time - 0.5f) / 0.25f;
            from = mMiddleAngle;
            to = mRightAngle;
        } else {
            // The clamp means a time beyond 1 from an interpolator holds the middle angle.
            quarter = Math.min(1f, (time - 0.75f) / 0.25f);
            from = mRightAngle;
            to = mMiddleAngle;
        }
        // Fast through the middle, slow at the ends, as a pendulum.
        boolean towardsEnd = time < 0.25f || (time >= 0.5f && time < 0.75f);
        // Sine rises fast and then slows, which fits a move out to an extreme; one minus cosine
        // starts slow and ends fast, which fits a return to the middle. For example, with middle 0
        // and left -20, time 0.125 gives quarter 0.5, eased 0.707 and angle -14.1. Time 0.375
        // gives eased 0.293 on the way from -20 toward 0, also -14.1, so the swing is symmetric.
        float eased = towardsEnd ? (float) Math.sin(quarter * Math.PI / 2)
                : 1f - (float) Math.cos(quarter * Math.PI / 2);
        return from + (to - from) * eased;
    }
}
