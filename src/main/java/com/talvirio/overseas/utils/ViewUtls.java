/*
 * Static view helpers: generic findViewById wrappers, size reads with a measuring fallback, the
 * status bar height, and colouring a label prefix.
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * View look-ups and measurements shared by the screens.
 */
public class ViewUtls {

    /** findViewById on an activity, typed by the assignment. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        // The cast is unchecked. A wrong target type fails with ClassCastException at the caller's
        // assignment, and an id that is not found returns null.
        return (T) activity.findViewById(id);
    }

    /** findViewById on an inflated view, typed by the assignment. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * The view's height; before the first layout (height 0) the view is measured unconstrained and
     * its measured height is returned.
     */
    public static int getHeight(View view) {
        // A laid-out view answers from its real size; only a height of 0 triggers measuring.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        measure(view);
        return view.getMeasuredHeight();
    }

    /** The view's width, measured the same way as {@link #getHeight(View)}. */
    public static int getWidth(View view) {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        measure(view);
        return view.getMeasuredWidth();
    }

    private static void measure(View view) {
        // UNSPECIFIED with size 0 lets the view report the size it wants with no limit from a
        // parent. That size can differ from the size it gets once it is laid out.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /** Height of the system status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when no such resource exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Colours the label of a "label：text" line: everything up to and including the first full-width
     * colon takes the given colour. A text without that colon is left as it is. Example:
     * "灯的介绍：..." with "#ECB493" colours "灯的介绍：".
     */
    public static void useSpan(TextView textView, String color) {
        CharSequence text = textView.getText();
        if (text == null) {
            return;
        }
        // Only the full-width colon counts; an ASCII colon leaves the text unchanged.
        int end = text.toString().indexOf('：');
        if (end < 0) {
            return;
        }
        SpannableString span = new SpannableString(text);
        // end + 1 puts the colon itself inside the coloured range. parseColor throws
        // IllegalArgumentException for a colour string it cannot read.
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, end + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
