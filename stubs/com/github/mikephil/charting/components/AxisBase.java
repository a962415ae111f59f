// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): an axis: its value range (fixed or
// taken from the data), the label positions computed from label count and granularity, the label
// formatter and the grid/axis line settings.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    protected int mGridColor = Color.GRAY;
    protected float mGridLineWidth = 1f;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;

    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;
    /** Values at which labels (and grid lines) are drawn. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    /** Decimal digits used by the default formatter. */
    public int mDecimals;

    public AxisBase() {
        mTextSize = Utils.convertDpToPixel(10f);
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(5f);
    }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setGridLineWidth(float width) { mGridLineWidth = Utils.convertDpToPixel(width); }
    public float getGridLineWidth() { return mGridLineWidth; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = Utils.convertDpToPixel(width); }
    public float getAxisLineWidth() { return mAxisLineWidth; }

    /** Label count between 2 and 25; with force the labels are spread evenly from min to max. */
    public void setLabelCount(int count) {
        if (count > 25) count = 25;
        if (count < 2) count = 2;
        mLabelCount = count;
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() { return mLabelCount; }
    public boolean isForceLabelsEnabled() { return mForceLabels; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }
    public float getGranularity() { return mGranularity; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }

    public void setValueFormatter(IAxisValueFormatter f) { mAxisValueFormatter = f; }

    /**
     * Default labels have no thousands grouping and always use a US decimal point;
     * MPAndroidChart's default axis formatter uses a DecimalFormat pattern with grouping in the
     * device locale.
     */
    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            return new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return formatDefault(value);
                }
            };
        }
        return mAxisValueFormatter;
    }

    private String formatDefault(float value) {
        if (mDecimals <= 0) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%." + mDecimals + "f", value);
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) return "";
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void resetAxisMinimum() { mCustomAxisMin = false; }
    public void resetAxisMaximum() { mCustomAxisMax = false; }
    public boolean isAxisMinCustom() { return mCustomAxisMin; }
    public boolean isAxisMaxCustom() { return mCustomAxisMax; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    /** Sets the range from the data's min and max unless a fixed minimum / maximum is set. */
    public void calculate(float dataMin, float dataMax) {
        // No padding is added around the data min and max here; MPAndroidChart's YAxis also widens
        // its range by its space-top and space-bottom percentages.
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** Works out the label values between the axis minimum and maximum. */
    public void computeAxisValues() {
        float min = mAxisMinimum, max = mAxisMaximum;
        double range = Math.abs(max - min);
        int labelCount = mLabelCount;
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        double interval;
        if (mForceLabels) {
            interval = range / (labelCount - 1);
            mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = (float) (min + i * interval);
            }
        } else {
            // Example: a range of 70 over 6 labels gives a raw step of 11.7, which becomes 20
            // here. MPAndroidChart rounds the raw step to one significant digit (10), and it only
            // moves a leading digit above 5 up to 10.
            interval = niceInterval(range / labelCount);
            if (mGranularityEnabled && interval < mGranularity) {
                interval = mGranularity;
            }
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            java.util.List<Float> values = new java.util.ArrayList<>();
            if (interval > 0) {
                for (double v = first; v <= last + interval * 1e-6; v += interval) {
                    double rounded = Math.round(v / interval) * interval;
                    values.add((float) (rounded == 0.0 ? 0.0 : rounded));
                }
            }
            mEntries = new float[values.size()];
            for (int i = 0; i < mEntries.length; i++) mEntries[i] = values.get(i);
        }
        mEntryCount = mEntries.length;
        mDecimals = interval < 1 && interval > 0 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** Rounds an interval to 1, 2, 5 or 10 times a power of ten. */
    private static double niceInterval(double raw) {
        if (raw <= 0 || Double.isNaN(raw)) return 0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice;
        if (residual <= 1) nice = 1;
        else if (residual <= 2) nice = 2;
        else if (residual <= 5) nice = 5;
        else nice = 10;
        return nice * magnitude;
    }
}
