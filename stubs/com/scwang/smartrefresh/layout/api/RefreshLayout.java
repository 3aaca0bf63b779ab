// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface: the layout as a refresh listener is handed it
// (the app's listener does nothing with it, so it has no members here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
