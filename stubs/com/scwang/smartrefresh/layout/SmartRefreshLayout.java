/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
 * container around one scrolling content view. Pulling down when the content is at its top shows
 * a header ("下拉刷新" / "释放立即刷新"); letting go past the trigger distance keeps the header open
 * ("正在刷新...") and calls the OnRefreshListener until finishRefresh. Pulling up at the content's
 * end does the same with a footer, the OnLoadMoreListener and finishLoadMore; once there is no more
 * data the footer says so and loads nothing.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING = 1;
    private static final int REFRESHING = 2;
    private static final int LOADING = 3;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private int state = IDLE;
    /** Offset of the content: positive shows the header, negative the footer. */
    private float offset;
    private final float triggerDistance;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = 60 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    /** Setting a listener also turns loading more on. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        if (listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        invalidate();
        return this;
    }

    /** Opens the header and calls the OnRefreshListener as if the user had pulled. */
    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void startRefresh() {
        state = REFRESHING;
        animateTo(triggerDistance);
        noMoreData = false;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        animateTo(-triggerDistance);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
    }

    private boolean canPullDown(View content) {
        return enableRefresh && !content.canScrollVertically(-1);
    }

    /**
     * Loading starts only on a pull past the trigger distance here; the library by default also
     * loads more when the content is scrolled or flung to its end.
     */
    private boolean canPullUp(View content) {
        return enableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && ((dy > 0 && canPullDown(content)) || (dy < 0 && canPullUp(content)))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            }
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    return true;
                }
                float next = offset + (ev.getY() - lastY) * 0.5f;
                lastY = ev.getY();
                if (next > 0 && !canPullDown(content)) {
                    next = 0;
                }
                if (next < 0 && !canPullUp(content)) {
                    next = 0;
                }
                state = PULLING;
                setOffset(next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == PULLING) {
                    state = IDLE;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= triggerDistance) {
                        startRefresh();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset <= -triggerDistance && !noMoreData) {
                        startLoadMore();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float x = getWidth() / 2f;
        if (offset > 0) {
            String text = state == REFRESHING ? "正在刷新..." : offset >= triggerDistance ? "释放立即刷新" : "下拉刷新";
            canvas.drawText(text, x, offset / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        } else {
            String text = noMoreData ? "没有更多数据了" : state == LOADING ? "正在加载..." : -offset >= triggerDistance ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(text, x, getHeight() + offset / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
