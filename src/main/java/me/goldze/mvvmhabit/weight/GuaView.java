package me.goldze.mvvmhabit.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * One line (爻) of a hexagram: a solid bar for a yang line (type 0) or a bar broken in the middle
 * for a yin line (type 1), filling the view's width and height.
 */
public class GuaView extends View {
    public static final int TYPE_YANG = 0;
    public static final int TYPE_YIN = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int guaType = TYPE_YANG;

    public GuaView(Context context) {
        this(context, null);
    }

    public GuaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#B22222"));
    }

    /** 0 draws a yang (solid) line, 1 a yin (broken) line. */
    public void setGuaType(int guaType) {
        if (this.guaType != guaType) {
            this.guaType = guaType;
            invalidate();
        }
    }

    public int getGuaType() {
        return guaType;
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        if (guaType == TYPE_YIN) {
            // The gap is a fifth of the width, so each half is two fifths.
            float half = (right - left) * 2f / 5f;
            canvas.drawRect(left, top, left + half, bottom, paint);
            canvas.drawRect(right - half, top, right, bottom, paint);
        } else {
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
