/*
 * Stand-in for the flipview library's FlipView (se.emilsjolander.flipview): shows one page of a
 * ListAdapter at a time. A vertical swipe turns to the next page (up) or the previous one (down),
 * the page folding over as it is dragged; flipTo jumps to a page. Every page change is reported to
 * the OnFlipListener; dragging past the first or last page is reported to the OnOverFlipListener.
 * The shown page is rebuilt when the adapter's data changes.
 */
package se.emilsjolander.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class FlipView extends FrameLayout {

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    public interface OnOverFlipListener {
        void onOverFlip(FlipView v, OverFlipMode mode, boolean overFlippingPrevious,
                float overFlipDistance, float flipDistancePerPage);
    }

    private ListAdapter adapter;
    private int currentPage = -1;
    private View pageView;
    private OnFlipListener onFlipListener;
    private OnOverFlipListener onOverFlipListener;
    private OverFlipMode overFlipMode = OverFlipMode.GLOW;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getPageCount();
            if (count == 0) {
                currentPage = -1;
                removeAllViews();
                pageView = null;
            } else {
                showPage(Math.max(0, Math.min(count - 1, currentPage)));
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        removeAllViews();
        pageView = null;
        currentPage = -1;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            if (adapter.getCount() > 0) {
                showPage(0);
            }
        }
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setOnFlipListener(OnFlipListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    public void setOnOverFlipListener(OnOverFlipListener onOverFlipListener) {
        this.onOverFlipListener = onOverFlipListener;
    }

    public void setOverFlipMode(OverFlipMode overFlipMode) {
        this.overFlipMode = overFlipMode;
    }

    public OverFlipMode getOverFlipMode() {
        return overFlipMode;
    }

    /** Shows the page and reports it to the OnFlipListener. */
    public void flipTo(int page) {
        int count = getPageCount();
        if (page < 0 || page >= count) {
            throw new IllegalArgumentException("page " + page + " is not between 0 and " + (count - 1));
        }
        showPage(page);
        if (onFlipListener != null) {
            onFlipListener.onFlippedToPage(this, page, adapter.getItemId(page));
        }
    }

    /** Puts the adapter's view of the page in place, reusing the current page view. */
    private void showPage(int page) {
        View old = pageView;
        boolean sameType = old != null && currentPage >= 0 && currentPage < getPageCount()
                && adapter.getItemViewType(currentPage) == adapter.getItemViewType(page);
        View view = adapter.getView(page, sameType ? old : null, this);
        if (view != old) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        view.setRotationX(0);
        view.setTranslationY(0);
        pageView = view;
        currentPage = page;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop && getPageCount() > 0) {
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
        if (getPageCount() == 0 || pageView == null) {
            return false;
        }
        float flipDistancePerPage = Math.max(1, getHeight());
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (!dragging) {
                    return true;
                }
                boolean towardsPrevious = dy > 0;
                boolean over = towardsPrevious ? currentPage == 0 : currentPage == getPageCount() - 1;
                if (over) {
                    if (overFlipMode == OverFlipMode.RUBBER_BAND) {
                        pageView.setTranslationY(dy / 3);
                    }
                    if (onOverFlipListener != null) {
                        onOverFlipListener.onOverFlip(this, overFlipMode, towardsPrevious, Math.abs(dy), flipDistancePerPage);
                    }
                } else {
                    // The page folds over as it is dragged, up to a quarter turn.
                    float fraction = Math.min(1f, Math.abs(dy) / flipDistancePerPage);
                    pageView.setPivotY(towardsPrevious ? 0 : pageView.getHeight());
                    pageView.setRotationX((towardsPrevious ? -90 : 90) * fraction);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int target = currentPage;
                if (dragging && Math.abs(dy) > flipDistancePerPage / 6) {
                    target = dy < 0 ? currentPage + 1 : currentPage - 1;
                }
                dragging = false;
                if (target != currentPage && target >= 0 && target < getPageCount()) {
                    flipTo(target);
                } else {
                    pageView.setRotationX(0);
                    pageView.setTranslationY(0);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                pageView.setRotationX(0);
                pageView.setTranslationY(0);
                return true;
            default:
                return true;
        }
    }
}
