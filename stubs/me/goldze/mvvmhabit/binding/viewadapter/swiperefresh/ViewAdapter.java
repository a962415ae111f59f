// Stand-in for the MVVMHabit library: the static binding adapters for SmartRefreshLayout that the
// app's generated bindings call: pull-to-refresh and load-more run commands, and a false
// "refreshing" value ends a running refresh or load.
package me.goldze.mvvmhabit.binding.viewadapter.swiperefresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Runs the command when the user pulls the layout down to refresh. */
    public static void onRefreshCommand(SmartRefreshLayout refreshLayout, final BindingCommand onRefreshCommand) {
        refreshLayout.setOnRefreshListener(layout -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
    }

    /** Runs the command when the user pulls the layout up to load more. */
    public static void onOnLoadMoreCommand(SmartRefreshLayout refreshLayout, final BindingCommand onLoadMoreCommand) {
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (onLoadMoreCommand != null) {
                onLoadMoreCommand.execute();
            }
        });
    }

    /**
     * The refreshing state: false ends the refresh and the load-more animation once the data has
     * come. true (the view model's own request started) changes nothing, so the refresh command
     * is not run a second time.
     */
    public static void onRefreshCommand(SmartRefreshLayout refreshLayout, boolean refreshing) {
        if (!refreshing) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
