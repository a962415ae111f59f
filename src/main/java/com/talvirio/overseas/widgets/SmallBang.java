/*
 * Plays a short burst effect over a tapped view from a full-window overlay. bang measures the
 * target's centre in the overlay's own coordinates and runs one 800 ms animator. That animator's
 * progress both scales the target and drives onDraw, and when it ends it clears the effect and
 * restores the target's scale. Centre, radius and progress are single fields, so what is drawn
 * always comes from the latest bang, and the playing flag decides whether anything is drawn at
 * all.
 */
package com.talvirio.overseas.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * A burst drawn over the window around a tapped view (a ring that widens and fades, with dots
 * flying out) while the view itself pops. attach2Window lays one transparent overlay over the
 * activity; bang(v) plays the burst on v and then tells the listener, which may be set after
 * bang is called.
 */
public class SmallBang extends View {

    private static final int DURATION = 800;
    private static final int DOTS = 12;
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF5722, 0xFFE91E63, 0xFF9C27B0,
            0xFF03A9F4, 0xFF8BC34A};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private float centerX;
    private float centerY;
    private float maxRadius;
    private float progress = 1f;
    private boolean playing;
    private SmallBangListener mListener;

    public SmallBang(Context context) {
        super(context);
        // A plain view that is not clickable does not consume touches, so taps fall through the
        // overlay to the views below it.
        setClickable(false);
        setFocusable(false);
    }

    public static SmallBang attach2Window(Activity activity) {
        // Adds the overlay to the activity's content frame at full size. Each call adds another
        // overlay, so one per screen is enough.
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        SmallBang smallBang = new SmallBang(activity);
        rootView.addView(smallBang, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return smallBang;
    }

    public void setmListener(SmallBangListener listener) {
        this.mListener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void bang(final View view) {
        int[] own = new int[2];
        getLocationInWindow(own);
        view.getLocationInWindow(location);
        // Subtracting the overlay's own window position turns the view's window position into
        // overlay coordinates. For example, a 100x60 view at (300, 500) with the overlay at (0,
        // 80) gives a centre of (350, 450).
        centerX = location[0] - own[0] + view.getWidth() / 2f;
        centerY = location[1] - own[1] + view.getHeight() / 2f;
        // The burst reaches 1.5 times the larger side, which is 150 for the 100x60 view. A view
        // that has not been laid out has size 0, so 60 dp is used instead.
        maxRadius = Math.max(view.getWidth(), view.getHeight()) * 1.5f;
        if (maxRadius <= 0) {
            maxRadius = 60 * getResources().getDisplayMetrics().density;
        }
        // Keeps the overlay above content views added to the same frame after it.
        bringToFront();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                // The view shrinks in the first third and springs back after it.
                float scale = progress < 0.3f ? 1f - progress : 0.7f + (progress - 0.3f) * 3f / 7f;
                // Worked values: progress 0.3 gives 0.7, progress 0.65 gives 0.7 + 0.35*3/7 =
                // 0.85, and progress 1 gives exactly 1.
                view.setScaleX(scale);
                view.setScaleY(scale);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                playing = true;
                if (mListener != null) {
                    mListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playing = false;
                // Restores full scale directly rather than relying on the last update. It resets
                // the effect state before telling the listener, so a bang started from the
                // listener begins clean.
                progress = 1f;
                view.setScaleX(1f);
                view.setScaleY(1f);
                invalidate();
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!playing) {
            return;
        }
        // Everything fades together: alpha is 255 at progress 0, 127 at 0.5 and 0 at the end.
        int alpha = (int) (255 * (1f - progress));
        // Ring
        paint.setStyle(Paint.Style.STROKE);
        // For maxRadius 150 at progress 0.5, the stroke is 150*0.15*0.5+1 = 12.25 and the ring
        // radius is 45. The +1 keeps the stroke visible when progress reaches 1.
        paint.setStrokeWidth(maxRadius * 0.15f * (1f - progress) + 1f);
        paint.setColor(Color.argb(alpha, 0xE9, 0x1E, 0x63));
        canvas.drawCircle(centerX, centerY, maxRadius * 0.6f * progress, paint);
        // Dots flying out
        paint.setStyle(Paint.Style.FILL);
        // Dots shrink as they travel: at progress 0.5 with maxRadius 150, each dot has radius 7 at
        // a distance of 75.
        float dotRadius = maxRadius * 0.08f * (1f - progress) + 1f;
        float distance = maxRadius * progress;
        for (int i = 0; i < DOTS; i++) {
            // Twelve dots sit 30 degrees apart. With six colours, dots i and i+6 share a colour
            // and sit opposite each other.
            double angle = 2 * Math.PI * i / DOTS;
            paint.setColor(COLORS[i % COLORS.length]);
            // setColor replaces the alpha with the colour's own, so the fade has to be applied
            // after it.
            paint.setAlpha(alpha);
            canvas.drawCircle(centerX + (float) (Math.cos(angle) * distance),
                    centerY + (float) (Math.sin(angle) * distance), dotRadius, paint);
        }
    }
}
