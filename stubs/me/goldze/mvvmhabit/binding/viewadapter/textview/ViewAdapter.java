// Stand-in for the MVVMHabit library: the static binding adapters for TextViews that the app's
// generated bindings call (text colour from a colour string, styled text).
package me.goldze.mvvmhabit.binding.viewadapter.textview;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class ViewAdapter {
    /** Sets the colour given as "#RRGGBB" or "#AARRGGBB"; null or empty leaves it as it is. */
    public static void setTextColor(TextView textView, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        textView.setTextColor(Color.parseColor(color));
    }

    /**
     * Shows the styled text. With clickable, the text's ClickableSpans answer taps; a non-null
     * highlightColor colours the pressed span.
     */
    public static void setSpan(TextView textView, CharSequence span, boolean clickable, Integer highlightColor) {
        textView.setText(span);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (highlightColor != null) {
            textView.setHighlightColor(highlightColor);
        }
    }
}
