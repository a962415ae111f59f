/*
 * Moves shared views between two activities using ids and screen rectangles carried in the intent.
 * startActivity flattens the rows from EasyTransitionOptions into an int array extra and starts
 * the next screen with no window animation. The new screen calls enter when it appears and exit to
 * close. Both go through run, which finds each recorded id on the current screen and animates its
 * translation and scale between the recorded rectangle and the view's own.
 */
package com.talvirio.overseas.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared-element transition between two screens: startActivity records where the given views of
 * the calling screen are; enter moves the views with the same ids on the new screen from those
 * places to their own; exit moves them back and then closes the screen. Without recorded views,
 * enter ends at once and exit just closes the screen.
 */
public class EasyTransition {

    /**
     * Extra key. Its value holds five ints per view: id, left, top, width, height.
     */
    static final String EXTRA = "easy_transition_views";

    private EasyTransition() {
    }

    public static void startActivity(Intent intent, EasyTransitionOptions options) {
        int[][] rows = options.measure();
        // The rows are flattened because the extra is a one-dimensional int array. run reads it
        // back in steps of 5.
        int[] flat = new int[rows.length * 5];
        for (int i = 0; i < rows.length; i++) {
            System.arraycopy(rows[i], 0, flat, i * 5, 5);
        }
        intent.putExtra(EXTRA, flat);
        Activity activity = options.getActivity();
        activity.startActivity(intent);
        // The window animation is switched off, so only the view animation of enter is seen.
        activity.overridePendingTransition(0, 0);
    }

    private static int[] recorded(Activity activity) {
        Intent intent = activity.getIntent();
        int[] flat = intent == null ? null : intent.getIntArrayExtra(EXTRA);
        // An activity not started through startActivity here gets an empty array. run then plays
        // its zero-length animation.
        return flat == null ? new int[0] : flat;
    }

    public static void enter(final Activity activity, final long duration, final TimeInterpolator interpolator,
                             final Animator.AnimatorListener listener) {
        final int[] flat = recorded(activity);
        final View decor = activity.getWindow().getDecorView();
        // run needs the new views' sizes and screen places, and these exist only after layout. So
        // the move starts just before the first draw, and the listener removes itself so that it
        // runs once.
        decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                decor.getViewTreeObserver().removeOnPreDrawListener(this);
                run(activity, flat, duration, interpolator, listener, true);
                // Returning true lets this frame draw. run has already set the start translation
                // and scale, so the views first appear at the recorded places.
                return true;
            }
        });
        decor.invalidate();
    }

    public static void enter(Activity activity, long duration, TimeInterpolator interpolator) {
        enter(activity, duration, interpolator, null);
    }

    public static void exit(final Activity activity, long duration, TimeInterpolator interpolator) {
        run(activity, recorded(activity), duration, interpolator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // finish runs only when the animation ends, and the zero-length case ends too, so
                // exit always closes the screen.
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }, false);
    }

    private static void run(Activity activity, int[] flat, long duration, TimeInterpolator interpolator,
                            Animator.AnimatorListener listener, boolean entering) {
        List<Animator> parts = new ArrayList<>();
        // The i + 4 test skips a trailing group of fewer than five numbers.
        for (int i = 0; i + 4 < flat.length; i += 5) {
            View v = activity.findViewById(flat[i]);
            // Views absent from this screen or not laid out are skipped. This also keeps the width
            // and height divisions below away from zero.
            if (v == null || v.getWidth() == 0 || v.getHeight() == 0) {
                continue;
            }
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // Scaling pivots on the view's centre, so the offset lines up centres. A 100-px-wide
            // view now at left 300, recorded at left 50 with width 200, gets dx = 50 - 300 + (200
            // - 100) / 2 = -200. That puts its centre at 150, the recorded centre.
            float dx = flat[i + 1] - at[0] + (flat[i + 3] - v.getWidth()) / 2f;
            float dy = flat[i + 2] - at[1] + (flat[i + 4] - v.getHeight()) / 2f;
            float sx = flat[i + 3] / (float) v.getWidth();
            float sy = flat[i + 4] / (float) v.getHeight();
            // Entering starts the view on the recorded rectangle and animates to translation 0 and
            // scale 1. Exiting animates from where the view is now to the recorded rectangle.
            if (entering) {
                v.setTranslationX(dx);
                v.setTranslationY(dy);
                v.setScaleX(sx);
                v.setScaleY(sy);
            }
            parts.add(ObjectAnimator.ofFloat(v, View.TRANSLATION_X, entering ? 0 : dx));
            parts.add(ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, entering ? 0 : dy));
            parts.add(ObjectAnimator.ofFloat(v, View.SCALE_X, entering ? 1 : sx));
            parts.add(ObjectAnimator.ofFloat(v, View.SCALE_Y, entering ? 1 : sy));
        }
        AnimatorSet set = new AnimatorSet();
        if (parts.isEmpty()) {
            // Nothing to move: a zero-length animation still reports its end to the listener.
            set.play(ValueAnimator.ofFloat(0f, 1f));
            set.setDuration(0);
        } else {
            set.playTogether(parts);
            set.setDuration(duration);
        }
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
