// Stand-in for SmartRefreshLayout 1.0.x's RefreshState: the states of the pull-down header.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing
}
