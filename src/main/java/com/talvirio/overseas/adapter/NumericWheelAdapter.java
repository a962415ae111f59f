package com.talvirio.overseas.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Rows of a common.WheelView for the whole numbers min to max, each written with an optional
 * String.format pattern (e.g. "%02d" gives 01, 02 ...).
 */
public class NumericWheelAdapter implements WheelAdapter<String> {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int indexOf(String o) {
        try {
            int value = Integer.parseInt(o.trim());
            return value >= minValue && value <= maxValue ? value - minValue : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
