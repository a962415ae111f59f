/*
 * Draws the index letters as equal-height cells stacked top to bottom and maps the height of a
 * touch back to a cell. The choose field links touch handling and drawing. A touch sets it to the
 * cell under the finger, onDraw paints that cell in the highlight colour, and lifting or
 * cancelling the touch clears it.
 */
package com.talvirio.overseas.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvirio.overseas.base.Constants;

/**
 * Vertical index of the letters of Constants.letters ("#", A-Z) beside the library list. Touching
 * or sliding over it reports the letter under the finger.
 */
public class LetterSideView extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener listener;
    /**
     * Index of the highlighted letter, or -1 while no finger is down.
     */
    private int choose = -1;

    public LetterSideView(Context context) {
        this(context, null);
    }

    public LetterSideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity, so the letters grow with the user's font-size setting.
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] letters = Constants.letters;
        float cell = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FEAC46") : Color.parseColor("#666666"));
            // Places each letter in the middle of its cell. Adding a third of the text size lowers
            // the baseline so the glyph sits roughly centred on the cell's midline.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String[] letters = Constants.letters;
        // Cell under the finger. With 27 letters in a 540-pixel view, y = 100 gives (int)(100 /
        // 540 * 27) = 5. The cast truncates toward zero, so a touch just above the top still maps
        // to 0. Values past either end are dropped by the range check below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
            default:
                // Reports only when the finger enters a new cell, so sliding within one letter
                // does not repeat the callback.
                if (index >= 0 && index < letters.length && index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChange(letters[index]);
                    }
                    invalidate();
                }
                // Returning true for every action, DOWN included, keeps the following MOVE and UP
                // events coming to this view.
                return true;
        }
    }
}
