package com.talvirio.overseas.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. A downward drag of the list while it shows its
 * first row asks the listener to refresh; reaching the last row, or tapping the footer, asks it
 * to load more. stopRefresh / stopLoadMore end a request, so that the next one can start.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Receives the refresh and load-more requests. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int PULL_DISTANCE_DP = 60;

    private IXListViewListener mListener;
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private float mDownY = -1;
    private final TextView mHeaderView;
    private final TextView mFooterView;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setPadding(pad, pad, pad, pad);
        mHeaderView.setVisibility(View.GONE);
        addHeaderView(mHeaderView, null, false);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(pad, pad, pad, pad);
        mFooterView.setText("Load more");
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(android.widget.ListAdapter adapter) {
        // The footer is added once, before the adapter, so that it follows the last row.
        if (getFooterViewsCount() == 0) {
            addFooterView(mFooterView, null, false);
            mFooterView.setVisibility(mEnablePullLoad ? View.VISIBLE : View.GONE);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            mHeaderView.setVisibility(View.GONE);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (!enable) {
            mPullLoading = false;
        }
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        mHeaderView.setVisibility(View.GONE);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        mFooterView.setText("Load more");
    }

    /** Shows when the list was last refreshed. */
    public void setRefreshTime(String time) {
        mHeaderView.setText("Last update: " + time);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    private void startRefresh() {
        if (mPullRefreshing || !mEnablePullRefresh) {
            return;
        }
        mPullRefreshing = true;
        mHeaderView.setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText("Loading…");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dragged = mDownY < 0 ? 0 : ev.getRawY() - mDownY;
                mDownY = -1;
                if (getFirstVisiblePosition() == 0
                        && dragged > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    startRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
