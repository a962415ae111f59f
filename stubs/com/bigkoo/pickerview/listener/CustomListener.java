/*
 * Stand-in for Android-PickerView's CustomListener: given the picker's custom layout once it is
 * inflated, so the app can wire up its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
