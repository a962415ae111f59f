/*
 * Stand-in for tagcloudlib's TagCloudView (com.moxun.tagcloudlib.view): lays its adapter's tag
 * views out over a sphere seen from the front; nearer tags are larger, more opaque and drawn on
 * top. Dragging turns the sphere; in auto-scroll mode 1 it keeps turning after a drag, slowing down
 * to a gentle drift, in mode 2 it turns at a steady speed, in mode 0 it only turns while dragged.
 * Each tag's colour (between a light and a dark tone by its popularity and depth) is passed to
 * the adapter's onThemeColorChanged. Tag clicks reach the tag views.
 */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagCloudView extends ViewGroup {

    public static final int MODE_DISABLE = 0;
    public static final int MODE_DECELERATE = 1;
    public static final int MODE_UNIFORM = 2;

    private static final float DRIFT = 0.004f;
    private static final int LIGHT_COLOR = 0xFFBBBBBB;
    private static final int DARK_COLOR = 0xFF333333;

    private static final class Tag {
        View view;
        float x;
        float y;
        float z;
        int popularity;
    }

    private TagsAdapter adapter;
    private final List<Tag> tags = new ArrayList<>();
    private final List<Integer> drawOrder = new ArrayList<>();
    private int autoScrollMode = MODE_DISABLE;
    /** Turn per frame, in radians, about the vertical (Y) and horizontal (X) axes. */
    private float speedY = DRIFT;
    private float speedX = DRIFT / 2;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (autoScrollMode == MODE_DISABLE || dragging || tags.isEmpty()) {
                return;
            }
            if (autoScrollMode == MODE_DECELERATE) {
                speedY = decelerate(speedY);
                speedX = decelerate(speedX);
            }
            rotate(speedX, speedY);
            scheduleFrame();
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The stub ignores attrs beyond ViewGroup's own, so the library's XML settings for
        // auto-scroll mode, radius, light and dark colour and speed have no effect, and the fixed
        // LIGHT_COLOR and DARK_COLOR are always used.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    private static float decelerate(float speed) {
        float slower = speed * 0.97f;
        if (Math.abs(slower) < DRIFT) {
            return speed < 0 ? -DRIFT : DRIFT;
        }
        return slower;
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChangeListener(this::rebuild);
        rebuild();
    }

    public void setAutoScrollMode(int mode) {
        this.autoScrollMode = mode;
        if (mode == MODE_UNIFORM || mode == MODE_DECELERATE) {
            if (Math.abs(speedY) < DRIFT && Math.abs(speedX) < DRIFT) {
                speedY = DRIFT;
                speedX = DRIFT / 2;
            }
            scheduleFrame();
        }
    }

    public int getAutoScrollMode() {
        return autoScrollMode;
    }

    /** Places the adapter's tags evenly over the sphere (a Fibonacci spiral). */
    private void rebuild() {
        removeAllViews();
        tags.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        double golden = Math.sqrt(count * Math.PI);
        for (int i = 0; i < count; i++) {
            Tag tag = new Tag();
            double phi = Math.acos(-1 + (2.0 * i + 1) / count);
            double theta = golden * phi;
            tag.x = (float) (Math.cos(theta) * Math.sin(phi));
            tag.y = (float) (Math.sin(theta) * Math.sin(phi));
            tag.z = (float) Math.cos(phi);
            tag.popularity = adapter.getPopularity(i);
            tag.view = adapter.getView(getContext(), i, this);
            tags.add(tag);
            addView(tag.view);
        }
        requestLayout();
        scheduleFrame();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (300 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeTags();
    }

    private void placeTags() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        int maxChild = 0;
        for (Tag tag : tags) {
            maxChild = Math.max(maxChild, Math.max(tag.view.getMeasuredWidth(), tag.view.getMeasuredHeight()));
        }
        float radius = Math.max(0, Math.min(width, height) / 2f - maxChild / 2f);
        int maxPopularity = 1;
        for (Tag tag : tags) {
            maxPopularity = Math.max(maxPopularity, tag.popularity);
        }
        for (Tag tag : tags) {
            View view = tag.view;
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int left = Math.round(cx + tag.x * radius - w / 2f);
            int top = Math.round(cy + tag.y * radius - h / 2f);
            view.layout(left, top, left + w, top + h);
            // z runs from -1 (back) to 1 (front).
            float depth = (tag.z + 1) / 2f;
            float scale = 0.6f + 0.4f * depth;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(0.35f + 0.65f * depth);
            float weight = (tag.popularity / (float) maxPopularity) * 0.5f + depth * 0.5f;
            adapter.onThemeColorChanged(view, mix(LIGHT_COLOR, DARK_COLOR, weight));
        }
        drawOrder.clear();
        for (int i = 0; i < tags.size(); i++) {
            drawOrder.add(i);
        }
        Collections.sort(drawOrder, (a, b) -> Float.compare(tags.get(a).z, tags.get(b).z));
    }

    private static int mix(int from, int to, float f) {
        f = Math.max(0, Math.min(1, f));
        int a = Math.round(((from >>> 24) & 0xFF) * (1 - f) + ((to >>> 24) & 0xFF) * f);
        int r = Math.round(((from >> 16) & 0xFF) * (1 - f) + ((to >> 16) & 0xFF) * f);
        int g = Math.round(((from >> 8) & 0xFF) * (1 - f) + ((to >> 8) & 0xFF) * f);
        int b = Math.round((from & 0xFF) * (1 - f) + (to & 0xFF) * f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (drawOrder.size() == childCount) {
            return drawOrder.get(drawingPosition);
        }
        return drawingPosition;
    }

    /** Turns the sphere by the given angles (radians) about the X and Y axes. */
    private void rotate(float aboutX, float aboutY) {
        double sinX = Math.sin(aboutX);
        double cosX = Math.cos(aboutX);
        double sinY = Math.sin(aboutY);
        double cosY = Math.cos(aboutY);
        for (Tag tag : tags) {
            double y1 = tag.y * cosX - tag.z * sinX;
            double z1 = tag.y * sinX + tag.z * cosX;
            double x2 = tag.x * cosY + z1 * sinY;
            double z2 = -tag.x * sinY + z1 * cosY;
            tag.x = (float) x2;
            tag.y = (float) y1;
            tag.z = (float) z2;
        }
        placeTags();
        invalidate();
    }

    private void scheduleFrame() {
        if (!running && autoScrollMode != MODE_DISABLE && isAttachedToWindow()) {
            running = true;
            postOnAnimation(frame);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFrame();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float radius = Math.max(1, Math.min(getWidth(), getHeight()) / 2f);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                lastX = ev.getX();
                lastY = ev.getY();
                // Dragging right turns the front of the sphere right; dragging down turns it down.
                speedY = dx / radius;
                speedX = -dy / radius;
                rotate(speedX, speedY);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (autoScrollMode == MODE_UNIFORM) {
                    float len = (float) Math.hypot(speedX, speedY);
                    if (len > 0) {
                        speedX = speedX / len * DRIFT;
                        speedY = speedY / len * DRIFT;
                    }
                }
                scheduleFrame();
                return true;
            default:
                return true;
        }
    }
}
