/*
 * Stand-in for the Android-PickerView wheelview library (com.contrarywind): a row object that gives
 * its own display text to a WheelView (other objects are shown by toString()).
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
