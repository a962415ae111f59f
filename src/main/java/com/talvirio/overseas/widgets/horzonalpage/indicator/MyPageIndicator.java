/*
 * Adds nothing to the indicator in the widgets package. Both constructors pass straight through,
 * so code or XML that names this class gets the same dots.
 */
package com.talvirio.overseas.widgets.horzonalpage.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page dots of the lucky-bag description pager. The dots are those of
 * {@link com.talvirio.overseas.widgets.MyPageIndicator} (one per page, the selected one long and
 * dark); this name is kept because the lucky-bag screens and their layout use it.
 */
public class MyPageIndicator extends com.talvirio.overseas.widgets.MyPageIndicator {

    public MyPageIndicator(Context context) {
        super(context);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
