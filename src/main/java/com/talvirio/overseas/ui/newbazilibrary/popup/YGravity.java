/*
 * Source-only annotation grouping five vertical placement constants, numbered 0 to 4, that vanish
 * at run time.
 */
package com.talvirio.overseas.ui.newbazilibrary.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
    int CENTER = 0;
    int ABOVE = 1;
    int BELOW = 2;
    int ALIGN_TOP = 3;
    int ALIGN_BOTTOM = 4;
}
