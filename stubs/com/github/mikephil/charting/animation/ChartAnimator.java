// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): animation phases (0..1) for the x
// and y direction; animateX runs the x phase from 0 to 1 and redraws the chart on each frame.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Runs a value animator from 0 to 1 over the given milliseconds for one direction, storing each
 * frame's value as that phase and passing the frame on to the listener, if one was given.
 */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator() {
        this(null);
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateX(int durationMillis) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillis);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                if (mListener != null) {
                    mListener.onAnimationUpdate(animation);
                }
            }
        });
        mPhaseX = 0f;
        animatorX.start();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillis);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                if (mListener != null) {
                    mListener.onAnimationUpdate(animation);
                }
            }
        });
        mPhaseY = 0f;
        animatorY.start();
    }

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
    public void setPhaseX(float phase) { mPhaseX = phase; }
    public void setPhaseY(float phase) { mPhaseY = phase; }
}
