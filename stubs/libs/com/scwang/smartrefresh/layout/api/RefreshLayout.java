// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served for the support library):
// the handle a refresh/load-more listener receives to end what it started.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends a running refresh: the header slides back. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer slides back. */
    RefreshLayout finishLoadmore();
}
