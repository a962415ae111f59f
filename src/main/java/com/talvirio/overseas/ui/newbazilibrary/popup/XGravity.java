/*
 * Source-only annotation grouping five horizontal placement constants, numbered 0 to 4, that
 * vanish at run time.
 */
package com.talvirio.overseas.ui.newbazilibrary.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    int CENTER = 0;
    int LEFT = 1;
    int RIGHT = 2;
    int ALIGN_LEFT = 3;
    int ALIGN_RIGHT = 4;
}
