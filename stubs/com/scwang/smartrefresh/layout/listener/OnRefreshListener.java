/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener: called when the user pulls the list
 * down far enough and lets go (or autoRefresh runs); the app reloads and then calls finishRefresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
