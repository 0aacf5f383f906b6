/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout).
 * Why: no registry serves the 1.x line; the served 2.x kernel lives in another package and is
 * androidx. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh container as the listeners see it.
 */
public interface RefreshLayout {
    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load more. */
    RefreshLayout finishLoadMore();

    /** Starts a refresh as if pulled: calls the refresh listener unless one is running. */
    boolean autoRefresh();
}
