// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): common settings of a chart part
// (enabled flag, offsets, text size/colour/typeface); sizes given in dp are kept in pixels.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected Typeface mTypeface = null;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public ComponentBase() {
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(5f);
    }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }

    public void setXOffset(float xOffset) { mXOffset = Utils.convertDpToPixel(xOffset); }
    public float getXOffset() { return mXOffset; }
    public void setYOffset(float yOffset) { mYOffset = Utils.convertDpToPixel(yOffset); }
    public float getYOffset() { return mYOffset; }

    public void setTypeface(Typeface tf) { mTypeface = tf; }
    public Typeface getTypeface() { return mTypeface; }

    /** Text size in dp, kept between 6 and 24 dp. */
    public void setTextSize(float size) {
        if (size > 24f) size = 24f;
        if (size < 6f) size = 6f;
        mTextSize = Utils.convertDpToPixel(size);
    }
    public float getTextSize() { return mTextSize; }

    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
}
