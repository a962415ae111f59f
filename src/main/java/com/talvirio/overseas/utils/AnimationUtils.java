/*
 * Builds 300 ms translate animations that move a view by its own size. A bottom bar slides down
 * and is then hidden, or is shown and slides up. The panel animation slides right and is returned
 * for the caller to start.
 */
package com.talvirio.overseas.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for the bottom bars and the right-hand panel.
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    /** Slides a bottom bar down out of sight, then sets it GONE. */
    public static void HideBottonAnimation(final View view) {
        // Y goes from 0 to 1 times the view's own height, so the bar moves exactly past its bottom
        // edge.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // A view animation moves only the drawing, not the layout. Setting GONE at the end
                // keeps the bar from snapping back into place when the animation finishes.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    /** Sets a bottom bar VISIBLE and slides it up from below. */
    public static void showViewAnimation(View view) {
        // The bar is made VISIBLE first so the slide can be drawn. The start value of 1 (one
        // height down) places it just below its resting place.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /** An animation that slides a view out to the right by its own width. */
    public static Animation HideRightAction() {
        // Only X moves, from 0 to 1 times the view's width. No listener is set, so the caller must
        // start the animation and decide what happens to the view afterwards.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
