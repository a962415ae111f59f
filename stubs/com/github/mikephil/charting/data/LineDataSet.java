// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): the entries of one line with its
// drawing mode, line width, fill (colour or drawable), circles and highlight line style.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private List<Integer> mCircleColors = new ArrayList<>();
    private int mCircleColorHole = Color.WHITE;
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private float mCircleHoleRadius = Utils.convertDpToPixel(4f);
    private float mCubicIntensity = 0.2f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawFilled = false;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private Drawable mFillDrawable;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);
    private DashPathEffect mHighlightDashPathEffect;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    public void setMode(Mode mode) { mMode = mode; }
    @Override public Mode getMode() { return mMode; }

    public void setCubicIntensity(float intensity) {
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }
    @Override public float getCubicIntensity() { return mCubicIntensity; }

    /** Line width in dp (0.2 to 10). */
    public void setLineWidth(float width) {
        if (width < 0.2f) width = 0.2f;
        if (width > 10f) width = 10f;
        mLineWidth = Utils.convertDpToPixel(width);
    }
    @Override public float getLineWidth() { return mLineWidth; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }
    @Override public int getFillColor() { return mFillColor; }
    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    @Override public int getFillAlpha() { return mFillAlpha; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    @Override public Drawable getFillDrawable() { return mFillDrawable; }

    /** Circle radius in dp (at least 1). */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) mCircleRadius = Utils.convertDpToPixel(radius);
    }
    @Override public float getCircleRadius() { return mCircleRadius; }

    /** Hole radius in dp (at least 0.5). */
    public void setCircleHoleRadius(float holeRadius) {
        if (holeRadius >= 0.5f) mCircleHoleRadius = Utils.convertDpToPixel(holeRadius);
    }
    @Override public float getCircleHoleRadius() { return mCircleHoleRadius; }

    /** One colour for all circles. */
    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    /** One colour per circle, in entry order (repeated when there are fewer colours than entries). */
    public void setCircleColors(List<Integer> colors) {
        // In this stub a null list becomes an empty one. MPAndroidChart stores the argument as
        // given, null included.
        mCircleColors = colors == null ? new ArrayList<Integer>() : colors;
    }

    public void setCircleColors(int... colors) {
        mCircleColors = new ArrayList<>();
        for (int c : colors) mCircleColors.add(c);
    }

    public List<Integer> getCircleColors() { return mCircleColors; }

    @Override
    public int getCircleColor(int index) {
        // In this stub an empty list gives the default light blue, and larger indices wrap round
        // the list. MPAndroidChart's getCircleColor reads the list at the index directly, with no
        // fallback and no wrapping, so there an empty list or an index past its end throws.
        if (mCircleColors.isEmpty()) return Color.rgb(140, 234, 255);
        return mCircleColors.get(index % mCircleColors.size());
    }

    @Override public int getCircleColorCount() { return mCircleColors.size(); }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setCircleColorHole(int color) { mCircleColorHole = color; }
    @Override public int getCircleHoleColor() { return mCircleColorHole; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    @Override public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

    public void setHighLightColor(int color) { mHighLightColor = color; }
    @Override public int getHighLightColor() { return mHighLightColor; }
    public void setHighlightLineWidth(float width) { mHighlightLineWidth = Utils.convertDpToPixel(width); }
    @Override public float getHighlightLineWidth() { return mHighlightLineWidth; }

    /** Draws the highlight lines dashed: dash and gap lengths in pixels, phase offset. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableDashedHighlightLine() { mHighlightDashPathEffect = null; }
    @Override public DashPathEffect getDashPathEffectHighlight() { return mHighlightDashPathEffect; }

    /** True when the hole colour is the "none" marker, i.e. the hole is see-through. */
    public boolean isCircleHoleTransparent() { return mCircleColorHole == ColorTemplate.COLOR_NONE; }
}
