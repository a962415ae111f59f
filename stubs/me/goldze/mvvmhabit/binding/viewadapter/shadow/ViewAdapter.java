// Stand-in for the MVVMHabit library: the static binding adapter for ShadowLayout that the app's
// generated bindings call (the outline colour).
package me.goldze.mvvmhabit.binding.viewadapter.shadow;

import com.lihang.ShadowLayout;

public class ViewAdapter {
    /** Sets the colour (an ARGB int) of the layout's outline. */
    public static void setStrokeColor(ShadowLayout shadowLayout, int color) {
        shadowLayout.setStrokeColor(color);
    }
}
