/*
 * Interface for a wheel's item source, giving the text for an index, the item count and the
 * maximum item length.
 */
package com.talvirio.overseas.adapter;

public interface WheelAdapter {
    String getItem(int index);
    int getItemsCount();
    int getMaximumLength();
}
