/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener: told the indexes chosen on the three
 * wheels of an OptionsPickerView when it returns its data.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
