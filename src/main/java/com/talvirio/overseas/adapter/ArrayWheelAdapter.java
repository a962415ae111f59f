/*
 * Serves a fixed array to a wheel picker. The count is the array length, an index outside the
 * range reads as null, and indexOf returns the first equal item's index, with null matching null,
 * or -1.
 */
package com.talvirio.overseas.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Rows of a common.WheelView taken from an array: row i is items[i].
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    /**
     * Kept by reference, so later writes to the caller's array show in the wheel.
     */
    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.length ? items[index] : null;
    }

    @Override
    public int indexOf(T o) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null ? o == null : items[i].equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
