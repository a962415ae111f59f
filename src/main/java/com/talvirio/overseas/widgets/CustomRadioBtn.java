/*
 * Text view that acts as one button in a mutually exclusive group: turning it on with changeOther
 * set switches off every toggle registered through addToggle. Colors and background ids must be
 * supplied through setOnBgResId before the first switch, because switching on or off only applies
 * the stored values.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

public class CustomRadioBtn extends AppCompatTextView implements ToggleView {
    public static final int ON = 1;
    public static final int OFF = 2;


    private int mOnBgId;
    private int mOffBgId;

    /**
     * Starts at 0, which is neither ON nor OFF, so the first turnOn or turnOff always applies its
     * look.
     */
    private int mOn = 0;
    private int mTextColor1;
    private int mShadowColor1;
    private int mTextColor2;
    private int mShadowColor2;
    private ArrayList<ToggleView> toggleList = new ArrayList<>();

    public CustomRadioBtn(Context context) {
        super(context);
    }

    public CustomRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBgResId(int onBgId, int offBgId, int textColor1, int shadowColor1, int textColor2, int shadowColor2) {
        this.mOnBgId = onBgId;
        this.mOffBgId = offBgId;
        this.mTextColor1 = textColor1;
        this.mShadowColor1 = shadowColor1;
        this.mTextColor2 = textColor2;
        this.mShadowColor2 = shadowColor2;
    }


    public void addToggle(ToggleView tgv) {
        toggleList.add(tgv);
    }

    public boolean isOn() {
        return ON == mOn;
    }


    public void turnOn(boolean changeOther) {
        if (ON == mOn)
            return;
        mOn = ON;
        // The on state uses the second text color and the off state uses the first.
        setTextColor(mTextColor2);

        setBackgroundResource(mOnBgId);
        if (changeOther) {
            int size = toggleList.size();
            for (int i = 0; i < size; i++) {
                // Peers are switched with toggle(false), which only turns them off and never calls
                // back into this button.
                toggleList.get(i).toggle(false);
            }
        }

    }


    private void turnOff() {
        if (OFF == mOn)
            return;
        mOn = OFF;
        setTextColor(mTextColor1);
        setBackgroundResource(mOffBgId);

    }

    @Override
    public void toggle(boolean on) {
        if (on) {
            // Passing false stops a peer that is being turned on from turning the others off in
            // turn.
            turnOn(false);
        } else {
            turnOff();
        }
    }

}
