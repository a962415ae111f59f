/*
 * Stand-in for the Android-PickerView wheelview library's WheelView (com.contrarywind.view), in the
 * app's modified form (setMyset). A vertical wheel: it draws the rows of its WheelAdapter around a
 * centre band marked by two divider lines, the centre row in the centre colour and the others in
 * the outer colour, fading towards the edges. Dragging scrolls it, a fling keeps it turning, a tap
 * on a row above or below the band turns to that row; when it comes to rest on a row it tells
 * the OnItemSelectedListener that row's index. A cyclic wheel wraps from the last row to the first.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** Scroller coordinates are in thousandths of a row. */
    private static final int UNIT = 1000;
    private static final int CYCLIC_RANGE = 100000000;
    /** Visible rows of the app's own preset (setMyset), as PickerEightDialog sets by hand. */
    private static final int MYSET_VISIBLE_COUNT = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private int currentItem;
    /** Scroll position in rows: the row at the centre of the band, fractional while turning. */
    private float position;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private boolean myset;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private float lastY;
    private float downY;
    private boolean dragging;
    /** 0 idle, 1 flinging, 2 settling onto a row. */
    private int scrollState;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        scrollState = 0;
        currentItem = clampIndex(currentItem);
        position = currentItem;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Moves straight to the row, without telling the listener. */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        scrollState = 0;
        this.currentItem = clampIndex(currentItem);
        position = this.currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** Rows drawn at once; an even count is made odd so one row sits in the centre. */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount++;
        }
        this.itemsVisibleCount = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    /** Text size of the rows, in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
            requestLayout();
            invalidate();
        }
    }

    /**
     * The app's addition: true applies its own compact look, five visible rows (the count that
     * PickerEightDialog, which makes the same wheels without this call, sets itself).
     */
    public void setMyset(boolean myset) {
        this.myset = myset;
        if (myset) {
            setItemsVisibleCount(MYSET_VISIBLE_COUNT);
        }
    }

    public boolean isMyset() {
        return myset;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int n = count();
        if (n == 0) {
            return Math.max(0, index);
        }
        return Math.max(0, Math.min(n - 1, index));
    }

    private int normalize(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % n) + n) % n;
        }
        return Math.max(0, Math.min(n - 1, index));
    }

    /**
     * An Integer row shows its plain toString here ("5"), while the library pads single digits to
     * two ("05").
     */
    private String label(int index) {
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            // No font metrics (a graphics stack without fonts): take the text size as the height.
            textHeight = textPaint.getTextSize();
        }
        return textHeight * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        float maxText = 0;
        int n = count();
        for (int i = 0; i < n && i < 200; i++) {
            maxText = Math.max(maxText, textPaint.measureText(label(i)));
        }
        int wantedWidth = (int) Math.ceil(maxText) + getPaddingLeft() + getPaddingRight()
                + (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        dividerPaint.setColor(dividerColor);
        // Always full-width lines; the library can also draw wrapped or circular dividers through
        // setDividerType.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, dividerPaint);

        int n = count();
        if (n == 0 || itemHeight <= 0) {
            return;
        }
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = itemsVisibleCount / 2 + 1;
        float baseTextSize = textPaint.getTextSize();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float maxDistance = (itemsVisibleCount / 2f + 0.5f) * itemHeight;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), contentTop, getWidth() - getPaddingRight(), contentTop + contentHeight);
        for (int k = -half; k <= half + 1; k++) {
            int index = base + k;
            if (!cyclic && (index < 0 || index >= n)) {
                continue;
            }
            index = normalize(index);
            // Rows sit flat, shrinking linearly and fading with distance; the library projects
            // them onto a turning cylinder, so rows near the edges are squeezed vertically.
            float rowCenter = centerY + (k - fraction) * itemHeight;
            float distance = Math.abs(rowCenter - centerY);
            if (distance > maxDistance + itemHeight) {
                continue;
            }
            // No unit label follows the centre row; the library can draw one set with setLabel.
            String text = label(index);
            boolean inBand = distance < itemHeight / 2;
            float scale = inBand ? 1f : Math.max(0.75f, 1f - 0.25f * distance / maxDistance);
            float size = baseTextSize * scale;
            textPaint.setTextSize(size);
            float textWidth = textPaint.measureText(text);
            if (availableWidth > 0 && textWidth > availableWidth) {
                textPaint.setTextSize(size * availableWidth / textWidth);
            }
            int color = inBand ? textColorCenter : textColorOut;
            int alpha = inBand ? 255 : (int) (255 * Math.max(0.2f, 1f - distance / (maxDistance + itemHeight)));
            textPaint.setColor(color);
            textPaint.setAlpha(Math.min(colorAlpha(color), alpha));
            Paint.FontMetrics m = textPaint.getFontMetrics();
            float baseline = rowCenter - (m.ascent + m.descent) / 2f;
            canvas.drawText(text, centerX, baseline, textPaint);
        }
        canvas.restore();
        textPaint.setTextSize(baseTextSize);
        textPaint.setAlpha(255);
    }

    private static int colorAlpha(int color) {
        return color >>> 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                scrollState = 0;
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    position += (lastY - y) / itemHeight;
                    clampPosition();
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float vy = velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFlingVelocity) {
                        fling(-vy / itemHeight);
                    } else {
                        settle();
                    }
                } else {
                    // A tap on a row above or below the band turns the wheel to it.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    scrollToPosition(Math.round(position) + rows);
                    performClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                settle();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void clampPosition() {
        if (!cyclic) {
            position = Math.max(0, Math.min(count() - 1, position));
        }
    }

    private void fling(float rowsPerSecond) {
        int min = cyclic ? -CYCLIC_RANGE : 0;
        int max = cyclic ? CYCLIC_RANGE : (count() - 1) * UNIT;
        scroller.fling(0, Math.round(position * UNIT), 0, Math.round(rowsPerSecond * UNIT), 0, 0, min, max);
        scrollState = 1;
        startAnimation();
    }

    private void settle() {
        scrollToPosition(Math.round(position));
    }

    private void scrollToPosition(int target) {
        if (!cyclic) {
            target = Math.max(0, Math.min(count() - 1, target));
        }
        int start = Math.round(position * UNIT);
        int dy = target * UNIT - start;
        if (dy == 0) {
            commit();
            return;
        }
        scroller.startScroll(0, start, 0, dy, Math.min(400, 120 + Math.abs(dy) / 8));
        scrollState = 2;
        startAnimation();
    }

    /** One animation frame of a fling or settle, run on the display's frame clock. */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (scrollState == 0) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                position = scroller.getCurrY() / (float) UNIT;
                invalidate();
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            if (scrollState == 1) {
                settle();
            } else {
                commit();
            }
        }
    };

    private void startAnimation() {
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    /** The wheel has come to rest: the row in the band becomes the current item. */
    private void commit() {
        scrollState = 0;
        final int index = normalize(Math.round(position));
        currentItem = index;
        position = index;
        invalidate();
        // Told after this frame is drawn, so the listener may change other wheels' adapters.
        if (onItemSelectedListener != null) {
            final OnItemSelectedListener listener = onItemSelectedListener;
            // Posted with no delay; the library posts the callback after a short delay.
            post(() -> listener.onItemSelected(index));
        }
    }
}
