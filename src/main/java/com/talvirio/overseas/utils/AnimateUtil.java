package com.talvirio.overseas.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class AnimateUtil {
    /**
     * Pulses the view's scale 1 → 0.7 → 1 on both axes, repeating without end. The set's 3000 ms
     * duration applies to each child animator. Returns the set started, for the caller to keep and
     * stop.
     */
    public static AnimatorSet startAnimator(AnimatorSet mAnimatorSet, ImageView view) {
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.7F, 1.0F);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.7F, 1.0F);
        anim3.setRepeatCount(ObjectAnimator.INFINITE);
        anim4.setRepeatCount(ObjectAnimator.INFINITE);
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet.setDuration(3000);
        mAnimatorSet.playTogether(anim3, anim4);
        mAnimatorSet.start();
        return mAnimatorSet;
    }

    /**
     * Rotates 0 → 360 degrees over 30 s at constant speed. REVERSE makes each repeat swing back,
     * so the view rocks rather than spinning one way. Returns the new set, which the caller keeps in
     * place of the one it passed, so it can stop it.
     */
    public static AnimatorSet startRotationAnimator(AnimatorSet mAnimatorSet, ImageView view) {
        if (mAnimatorSet != null) {
            // end() snaps to the final values before cancel(), so a previous animation does not
            // stay frozen midway.
            mAnimatorSet.end();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        try {
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "rotation", 0.0F, 360F);
            anim3.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            anim3.setDuration(30000);
            anim3.setRepeatCount(ObjectAnimator.INFINITE);
            anim3.setRepeatMode(ObjectAnimator.REVERSE);
            anim3.setInterpolator(new LinearInterpolator());
            if (mAnimatorSet == null) {
                mAnimatorSet = new AnimatorSet();
            }
            mAnimatorSet.play(anim3);
            mAnimatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAnimatorSet;
    }
}
