/*
 * Gives RecycleViewColorActivity pull-to-refresh and paged loading. This class keeps the current
 * page and page size: the initial request is sent once views are set up, a swipe goes back to page
 * 1, and every load-more request steps to the following page. Responses from the presenter come
 * back through addDatas for the first load, refresh after a swipe and loadMore for further pages.
 */
package com.pv.pvtrades.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;

import java.util.List;

/**
 * @Description: SwipeRefresh刷新，V基类Activity
 */
public abstract class SwipeRefreshColorActivity<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends RecycleViewColorActivity<P, A, M> implements BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout mSwipeRefreshWidget;

    /**
     * page is 1-based and tracks the last page requested; count is the page size passed to every
     * getList call.
     */
    public int page = 1;
    public int count = 20;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        // If the layout has no swipe_refresh_widget, the list still loads but no pull-to-refresh
        // listener is attached.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    SwipeRefreshColorActivity.this.requestDataRefresh();
                }
            });
        }
        // 请求数据
        presenter.getList(rootView, page, count, BasePresenter.DEFAULT_TYPE);
    }

    public void requestDataRefresh() {
        page = 1;
        presenter.getList(rootView, page, count, BasePresenter.REFRESH_TYPE);
    }

    /**
     * 添加加载更多事件
     */
    @Override
    protected void setLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before asking, so the first load-more requests page 2.
        page += 1;
        presenter.getList(rootView, page, count, BasePresenter.LOADING_MORE_TYPE);
    }

    @Override
    public void refresh(List<M> data, int countTotal) {
        // The adapter takes the fresh list and the data field refers to that same list.
        adapter.setNewData(data);
        this.data = data;
        mSwipeRefreshWidget.setRefreshing(false);
    }

    @Override
    public void loadMore(List<M> data, int countTotal) {
        adapter.addData(data);
        adapter.loadMoreComplete();
        if (this.data.size() >= countTotal) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mSwipeRefreshWidget.setRefreshing(false);
    }
}
