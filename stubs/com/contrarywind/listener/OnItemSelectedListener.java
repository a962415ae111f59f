/*
 * Stand-in for the Android-PickerView wheelview library (com.contrarywind): told the index of the
 * row a WheelView settles on after the user scrolls it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
