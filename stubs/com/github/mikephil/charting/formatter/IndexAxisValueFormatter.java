// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): labels an axis value with the string
// at the value's rounded index, or "" outside the list.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Collection;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private String[] mValues = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) mValues = values;
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) mValues = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length) return "";
        return mValues[index];
    }

    public String[] getValues() { return mValues; }
    public void setValues(String[] values) { mValues = values == null ? new String[0] : values; }
}
