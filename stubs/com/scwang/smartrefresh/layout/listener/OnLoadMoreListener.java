/*
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener: called when the user pulls up past the
 * end of the list and lets go; the app loads the next page and then calls finishLoadMore.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
