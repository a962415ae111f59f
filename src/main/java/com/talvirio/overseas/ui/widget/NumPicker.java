/*
 * A vertical wheel picker view draws a list of strings stacked at a fixed spacing and scrolls them
 * with drags and flings. When motion stops, it snaps the entry nearest the vertical middle into
 * the center slot and reports it to a listener. Layout places the selected entry in the center
 * slot and stacks the others above and below it. Drags and the FlingRunnable both shift every
 * entry through trackMotionScroll, which clamps the shift against the center slot recorded at
 * layout. Layout runs lazily in onDraw, so setters such as setTextSize and setNums take effect on
 * positions only at the next draw.
 */
package com.talvirio.overseas.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.talvirio.overseas.R;

import java.util.ArrayList;

public class NumPicker extends View implements GestureDetector.OnGestureListener {

    public static final int BIG_BORD = 2;
    public static final int NO_BORD = 0;
    public static final int SMALL_BORD = 1;

    private GestureDetector mGestureDetector;

    /**
     * Drives both free flings and the short snap animation; it is created during field
     * initialization because its Scroller needs the view's context.
     */
    private FlingRunnable mFlingRunnable = new FlingRunnable();

    /**
     * Entries in display order from top to bottom; layout and computeMove rewrite their geometry
     * in place rather than creating new objects.
     */
    private ArrayList<NumView> numVector = new ArrayList<NumView>();
    private String unitStr = "";
    /**
     * Index of the entry that layout puts in the center slot; setSelectIndex does not range-check
     * it, while setNums and getSelectedStr pull it down to the last index.
     */
    private int selectedIndex = 0;

    private OnSelectedChangeListener sltChglinstener;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaintShader = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint testPaint = new Paint();

    private int topPadding = 2;//除去边距
    private int buttonPadding = 2;//除去边距
    private int numPadding = 0;

    /**
     * Top and bottom of the center slot as computed by layout; getLimitedMotionScrollAmount uses
     * them as the scroll limits for the first and last entries.
     */
    private float midH_Top = 0;
    private float midH_Btm = 0;

    /**
     * When false, the next onDraw recomputes all entry positions from selectedIndex; setNums
     * clears it.
     */
    private boolean layouted = false;

    private int leftBordResId = -1;
    private int rightBordResId = -1;

    /**
     * Preferred size in pixels, used by onMeasure whenever the parent does not impose an exact
     * size.
     */
    private float specificW;
    private float specificH;

    private float leftBordW;
    private float rightBordW;

    /**
     * Extra horizontal insets inside the borders that narrow the area in which each string is
     * centered.
     */
    private float totalLeftPadding = 0;
    private float totalRightPadding = 0;

    public NumPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public NumPicker(Context context) {
        this(context, null);
    }

    public NumPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView(Context ctx) {
        // With long-press disabled, a finger held still before dragging still produces onScroll
        // callbacks instead of ending the gesture.
        mGestureDetector = new GestureDetector(ctx, this);
        mGestureDetector.setIsLongpressEnabled(false);
        paint.setColor(ctx.getResources().getColor(R.color.numpicker_text02));
        textPaintShader.setColor(ctx.getResources().getColor(R.color.numpicker_text01));
        testPaint.setColor(ctx.getResources().getColor(R.color.numpicker_text01));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getMeasureSize((int) specificW, widthMeasureSpec);
        int height = getMeasureSize((int) specificH, heightMeasureSpec);
        setMeasuredDimension(width, height);

    }

    /**
     * Returns the spec size only in EXACTLY mode; AT_MOST and UNSPECIFIED both return the
     * preferred size, so AT_MOST 300 with a preferred 400 yields 400.
     */
    private int getMeasureSize(int defalutSize, int measureSpec) {

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else {
            return defalutSize;
        }
    }

    /**
     * Rebuilds every entry's position from scratch. The selected entry goes in the slot centered
     * on half the height, and the other entries are spaced numPadding apart on either side of it.
     */
    private void layout(int width, int height) {
        if (leftBordResId >= 0) {
            Bitmap tempBm = BitmapFactory.decodeResource(getResources(), leftBordResId);
            Bitmap.createScaledBitmap(tempBm, (int) leftBordW, height, false);
            tempBm.recycle();
        }
        if (rightBordResId >= 0) {
            Bitmap tempBm = BitmapFactory.decodeResource(getResources(), rightBordResId);
            Bitmap.createScaledBitmap(tempBm, (int) rightBordW, height, false);
            tempBm.recycle();
        }
        if (numVector != null && numVector.size() > 0) {
            int midH = getWidgetMid(height);
            // Half the slot height; with text size 20, numPadding is 30 and cntH is 15, so the
            // center slot runs from midH-15 to midH+15.
            int cntH = numPadding >> 1;
            if (unitStr != null && !"".equals(unitStr)) {
                Rect rect = new Rect();
                paint.getTextBounds(unitStr, 0, unitStr.length(), rect);
            }

            Rect rect = new Rect();

            // Strings are centered horizontally within the width left after both borders and both
            // paddings are removed.
            float realL = leftBordW + totalLeftPadding;
            float realW = width - leftBordW - rightBordW - totalLeftPadding - totalRightPadding;

            System.out.println("numVector.size: " + numVector.size());
            System.out.println("selectedIndex " + selectedIndex);

            // Requires selectedIndex to be within the list, otherwise get throws.
            NumView item = numVector.get(selectedIndex);
            paint.getTextBounds(item.num, 0, item.num.length(), rect);
            //文字水平居中显示
            item.x = (realW - rect.width()) / 2 + realL;
            // Baseline that centers the text bounds on midH; rect.top is negative above the
            // baseline, so height 200, midH 100, bounds top -14 and height 14 give y = 100 - 7 +
            // 14 = 107, and the glyphs span 93 to 107.
            item.y = midH - (rect.height() >> 1) - rect.top;
            item.left = realL;
            item.right = realL + rect.width();
            item.top = midH - cntH;
            item.buttom = item.top + numPadding;
            item.w = item.right - item.left;
            item.h = item.top - item.buttom;

            // Captures the center slot before any scrolling, so later drags are clamped against
            // this fixed band.
            midH_Top = item.top;
            midH_Btm = item.buttom;
            String tempNum = "";
            float y = item.y;
            float top = item.top;
            int size = numVector.size();
            // Entries after the selected one sit one numPadding lower each, in both baseline and
            // slot top.
            for (int i = selectedIndex + 1; i < size; i++) {
                y += numPadding;
                top += numPadding;
                item = numVector.get(i);
                tempNum = item.num;
                paint.getTextBounds(tempNum, 0, tempNum.length(), rect);

                //文字水平居中显示
                item.x = (realW - rect.width()) / 2 + realL;
                item.y = y;
                item.left = realL;
                item.top = top;
                item.right = realL + rect.width();
                item.buttom = item.top + numPadding;
                item.w = item.right - item.left;
                item.h = item.buttom - item.top;
            }

            // Restarts from the selected entry so that the entries before it are stepped upward by
            // the same spacing.
            y = numVector.get(selectedIndex).y;
            top = numVector.get(selectedIndex).top;
            for (int i = selectedIndex - 1; i >= 0; i--) {
                y -= numPadding;
                top -= numPadding;
                item = numVector.get(i);
                tempNum = item.num;
                paint.getTextBounds(tempNum, 0, tempNum.length(), rect);
                //文字水平居中显示
                item.x = (realW - rect.width()) / 2 + realL;
                item.y = y;
                item.left = realL;
                item.top = top;
                item.right = realL + rect.width();
                item.buttom = item.top + numPadding;
                item.w = item.right - item.left;
                item.h = item.buttom - item.top;
            }

        }

    }

    /**
     * Shifts every entry vertically by the same amount and leaves the horizontal fields untouched;
     * a zero offset returns at once.
     */
    private void computeMove(int motionOffset) {
        if (motionOffset == 0) return;
        if (numVector != null && numVector.size() > 0) {
            int size = numVector.size();
            for(int i = 0; i < size; i++) {
                NumView view = numVector.get(i);
                view.buttom += motionOffset;
                view.top += motionOffset;
                view.y += motionOffset;
            }
        }
    }

    /**
     * Returns {index, slot center} for the entry whose slot contains midH, clamping to the first
     * or last entry when midH lies outside the list. It returns {-1, -1} for an empty list or when
     * no slot matches. The center is the integer half of the sum: top 85 and buttom 115 give 200
     * >> 1 = 100.
     */
    private int[] getNearestCenMid(int midH) {
        int[] result = new int[2];
        result[0] = -1;
        result[1] = -1;
        if (numVector != null && numVector.size() > 0) {

            if (midH < numVector.get(0).top) {
                NumView item = numVector.get(0);
                result[0] = 0;
                result[1] = (int) (item.buttom + item.top) >> 1;

            } else if (midH > numVector.get(numVector.size() - 1).buttom) {
                NumView item = numVector.get(numVector.size() - 1);
                result[0] = (numVector.size() - 1);
                result[1] = (int) (item.buttom + item.top) >> 1;
            } else {
                int size = numVector.size();
                for(int i = 0; i < size; i++) {
                    NumView item = numVector.get(i);
                    if (item.top <= midH && item.buttom >= midH) {
                        result[0] = i;
                        result[1] = (int) (item.buttom + item.top) >> 1;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public void setOnSelectedChangeLintener(OnSelectedChangeListener l) {
        sltChglinstener = l;
    }

    /**
     * Replaces all entries and forces a re-layout on the next draw. A null or empty unitStr keeps
     * the previous unit, and selectedIndex is reduced only when the new list is non-empty and too
     * short.
     */
    public void setNums(String[] nums, String unitStr) {
        if (unitStr != null && !"".equals(unitStr))
            this.unitStr = unitStr;

        numVector.clear();
        String temp;
        int length = nums.length;
        for (int i = 0; i < length; i++) {
            NumView item = new NumView();
            temp = nums[i];
            item.num = temp;
            numVector.add(item);
        }
        if (selectedIndex >= numVector.size() && numVector.size() > 0) {
            selectedIndex = numVector.size() - 1;
        }
        layouted = false;
        invalidate();
    }

    /**
     * Returns "" for an empty list and, as a side effect, clamps selectedIndex to the last entry.
     */
    public String getSelectedStr() {
        if (numVector.size() == 0)
            return "";
        if (selectedIndex > numVector.size() - 1)
            selectedIndex = numVector.size() - 1;
        return numVector.get(selectedIndex).num;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Sets the slot spacing to 1.5 times the text size, after truncation: 20.6 becomes 20 and then
     * 30. It does not invalidate the view or mark it for re-layout.
     */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        textPaintShader.setTextSize(textSize);
        numPadding = (int) textSize;
        numPadding += numPadding >> 1;
    }

    public void setTextFaceType(Typeface typeface) {
        paint.setTypeface(typeface);
        textPaintShader.setTypeface(typeface);
    }

    public void setSpecificW(float width) {
        specificW = width;
    }

    public void setSpecificH(float height) {
        specificH = height;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /**
     * Reserves BordW pixels on the left; a negative resource id, the default -1, means no border
     * image is decoded.
     */
    public void setLeftBord(float BordW, int numId) {
        this.leftBordW = BordW;
        leftBordResId = numId;
    }

    public void setRightBord(float BordW, int numId) {
        this.rightBordW = BordW;
        rightBordResId = numId;
    }

    public void setTotalLeftPadding(float total) {
        totalLeftPadding = total;
    }

    public void setTotalRightPadding(float total) {
        totalRightPadding = total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int b = getHeight();
        int r = getWidth();

        // Positions are rebuilt when marked stale, and on every frame while scrolling is disabled,
        // which keeps the selected entry pinned to the center.
        if (!layouted || !canScorll) {
            layouted = true;
            layout(r, b);
        }

        Paint randomPaint = new Paint();
        randomPaint.setColor(Color.parseColor("#dcdcdc"));
        // Grey band over the middle fifth of the height, using integer division: height 200 gives
        // 80 to 120.
        canvas.drawRect(0,getHeight()/5*2,getWidth(),getHeight()/5*3,randomPaint);
        doDrawNum(canvas);

    }

    /**
     * Draws only the entries whose slot overlaps the area between the top and bottom padding. Each
     * visible string is drawn twice, the offset shadow first so the main text paints over it.
     */
    private void doDrawNum(Canvas canvas) {
        ArrayList<NumView> vv = numVector;
        int top = topPadding;
        int buttom = getHeight() - buttonPadding;

        if (vv != null && vv.size() > 0) {
            NumView item;
            int size = vv.size();
            for (int i = 0; i < size; i++) {
                item = vv.get(i);
                if (item.ifShow(top, buttom)) {
                    //模拟尖锐的阴影，从而达到立体的效果
                    canvas.drawText(item.num, item.x, item.y + 0.7f, textPaintShader);
                    //print Text
                    canvas.drawText(item.num, item.x, item.y, paint);
                }
            }
        }
    }

    public void reFlashView() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The detector runs first, so onFling has already started any fling before the UP branch
        // below checks whether a fling is running.
        boolean retValue = mGestureDetector.onTouchEvent(event);

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            onUp();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            onCancel();
        }

        return retValue;
    }

    /**
     * Snaps only when no fling is running. A fling started by this same UP event ends in
     * endFling(true), which snaps instead, while a fling velocity zeroed by onFling leaves the
     * scroller finished, so the snap happens here.
     */
    private void onUp() {
        if (mFlingRunnable.isFinished()) {
            scrollIntoSlots();
        }
    }

    public void onCancel() {
        onUp();
    }

    @Override
    public boolean onDown(MotionEvent e) {

        // Halts any running fling or snap without snapping, so the touching finger takes hold of
        // the wheel where it is. Returning true keeps the detector delivering the rest of the
        // gesture.
        mFlingRunnable.stop(false);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        if (!canScorll) {
            return true;
        }
        // distanceY is the previous position minus the current one, so negating it follows the
        // finger: a 10 px drag downward gives distanceY -10 and moves the entries down by 10.
        final int motionOffset = (int) -distanceY;

        trackMotionScroll(motionOffset);

        reFlashView();
        return true;
    }

    /**
     * When false, drags are ignored and onDraw re-lays out on every frame.
     */
    boolean canScorll = true;

    public void setCanScorll(boolean canScorll) {
        this.canScorll = canScorll;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // The fling speed is capped at 1000 in either direction, and speeds under 400 count as no
        // fling: 250 becomes 0, 1500 becomes 1000 and -600 is kept.
        if (velocityY > 0) {
            if (velocityY > 1000)
                velocityY = 1000;
            if (velocityY < 400)
                velocityY = 0;
        } else if (velocityY < 0) {
            if (velocityY < -1000)
                velocityY = -1000;
            if (velocityY > -400)
                velocityY = 0;
        }

        mFlingRunnable.startFling((int) velocityY);
        return true;
    }

    /**
     * Clamps a shift so that the last entry's slot never rises above the center slot and the first
     * entry's slot never drops below it. Moving up with midH_Btm 115 and a last buttom of 175
     * gives an extreme of -60, so a request of -100 becomes -60.
     */
    private int getLimitedMotionScrollAmount(boolean motionToDown, int deltaY) {
        if (numVector.size() == 0)
            return 0;
        int extreme = 0;
        if (motionToDown) {
            extreme = (int) (midH_Btm - numVector.get(numVector.size() - 1).buttom);
            return Math.max(extreme, deltaY);

        } else {
            extreme = (int) (midH_Top - numVector.get(0).top);

            return Math.min(extreme, deltaY);

        }
    }

    private boolean trackMotionScroll(int deltaY) {
        final int realOverScroll = getLimitedMotionScrollAmount(deltaY < 0,
                deltaY);
        // A nonzero request clamped to zero means the list is already at its end; returning false
        // makes the fling runnable stop and snap.
        boolean cannotScroll = realOverScroll == 0 && deltaY != 0;
        if (!cannotScroll) {
            computeMove(realOverScroll);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Measures how far the slot nearest the middle is from the middle and animates that distance.
     * When that animation ends, endFling(true) calls this method again with an offset of 0, and
     * the selection is then committed. For example, with middle 100 and a nearest slot center of
     * 112, the offset is -12, an upward move of 12 px.
     */
    private void scrollIntoSlots() {
        if (numVector.size() == 0)
            return;
        final int widgetMid = getWidgetMid(getHeight());
        int[] centerMid = getNearestCenMid(widgetMid);
        int endFling = 0;
        boolean changeSelection = false;
        if (centerMid[0] != -1) {
            endFling = widgetMid - centerMid[1];
            changeSelection = selectedIndex != centerMid[0] ? true
                    : false;
        }
        if (endFling != 0) {
            mFlingRunnable.startScroll(endFling);
        } else {
            onFinishedMovement(changeSelection, centerMid[0]);
        }

    }

    /**
     * The listener is called on every settle, with hasChanged false when the same entry was
     * settled on again.
     */
    private void onFinishedMovement(boolean selChange, int selIndex) {
        if (selChange) {
            selectedIndex = selIndex;
        }
        if (sltChglinstener != null)
            sltChglinstener.onSelectedChange(selChange, selIndex, numVector.get(selIndex).num);
    }

    public boolean isScrollFinished() {
        return mFlingRunnable.isFinished();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /**
     * Uses the Scroller's X axis to carry vertical motion, and re-posts itself on the view's
     * message queue once per frame until the motion ends.
     */
    private class FlingRunnable implements Runnable {
        /**
         * Tracks the decay of a fling scroll
         */
        private Scroller mScroller;

        /**
         * X value reported by mScroller on the previous fling
         */
        private int mLastFlingX;

        /**
         * Duration in milliseconds of the snap animation started by startScroll.
         */
        private int mAnimationDuration = 150;

        public FlingRunnable() {
            mScroller = new Scroller(getContext());
        }

        public boolean isFinished() {
            return mScroller.isFinished();
        }

        private void startCommon() {
            // Remove any pending flings
            removeCallbacks(this);
        }

        public void startFling(int velocityY) {
            if (velocityY == 0)
                return;
            startCommon();
            // Assume the wheel starts at the top when flinging up, and bottom
            // when flinging down
            int initialX = velocityY < 0 ? Integer.MAX_VALUE : 0;
            mLastFlingX = initialX;
            // Bounds of 0 to Integer.MAX_VALUE give room to travel in either direction from the
            // chosen start; only the change between frames is applied to the list.
            mScroller
                    .fling(initialX, 0, velocityY, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            post(this);
        }

        public void startScroll(int offset) {
            if (offset == 0)
                return;
            startCommon();
            int initialX = 0;
            mLastFlingX = initialX;
            // Animates from 0 to offset, so the per-frame deltas in run add up to exactly offset.
            mScroller.startScroll(initialX, 0, offset, 0, mAnimationDuration);
            post(this);
        }

        /**
         * Cancels the pending frame callback before forcing the Scroller to finish, so no queued
         * frame applies a stale delta afterwards.
         */
        public void stop(boolean scrollIntoSlots) {
            removeCallbacks(this);
            endFling(scrollIntoSlots);
        }

        private void endFling(boolean scrollIntoSlots) {
            mScroller.forceFinished(true);

            if (scrollIntoSlots)
                scrollIntoSlots();
        }

        /**
         * Each frame applies only the change since the previous frame through the same clamped
         * path as a drag. The loop continues while the Scroller has more motion and the movement
         * was not blocked; otherwise it finishes and snaps.
         */
        public void run() {
            if (numVector.size() == 0) {
                endFling(true);
                return;
            }

            final Scroller scroller = mScroller;
            boolean more = scroller.computeScrollOffset();
            final int x = scroller.getCurrX();

            int delta = x - mLastFlingX;

            // Pretend that each frame of a fling scroll is a touch scroll
            boolean moved = true;
            if (delta != 0) {
                moved = trackMotionScroll(delta);

                if (moved) {
                    reFlashView();
                }
            }

            if (more && moved) {
                mLastFlingX = x;
                post(this);
            } else {
                endFling(true);
            }

        }
    }

    /**
     * Integer half of the height, so a height of 201 gives 100.
     */
    private int getWidgetMid(int height) {
        return height >> 1;
    }

    /**
     * Per-entry geometry: x and y are the text drawing origin, where y is the baseline, and top
     * and buttom bound the entry's slot.
     */
    class NumView {
        float x;
        float y;

        float left;
        float right;
        float top;
        float buttom;

        float w;
        float h;

        String num;

        /**
         * Overlap test that includes the edges; a slot touching the visible band exactly at one
         * edge still counts as shown.
         */
        public boolean ifShow(int top, int buttom) {
            if (this.buttom >= top && this.top <= buttom) {
                return true;
            }
            return false;
        }
    }

    public interface OnSelectedChangeListener {
        public void onSelectedChange(boolean hasChanged, int index, String indexStr);
    }

    public void setRoundRect(float[] rx) {
    }

}
