/*
 * Only passes its constructors on, so it behaves exactly like the base pager with dots and can be
 * placed under this name in layouts.
 */
package com.talvirio.overseas.widgets.loopswitch;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The self-switching pager with page dots that the lucky-bag description uses (see
 * {@link AutoLoopSwitchBaseView}).
 */
public class AutoSwitchView extends AutoLoopSwitchBaseView {

    public AutoSwitchView(Context context) {
        super(context);
    }

    public AutoSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
