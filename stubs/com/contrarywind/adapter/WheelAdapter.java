/*
 * Stand-in for the Android-PickerView wheelview library (com.contrarywind): the data source of a
 * WheelView, giving the number of rows and the row at an index.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
