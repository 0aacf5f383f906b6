/*
 * Adds pull-to-refresh and paged loading to RecycleViewActivity. The page number and page size
 * live here: the first request goes out as soon as the views are set up, a swipe resets to page 1,
 * and each load-more request moves to the next page. The presenter answers through addDatas for
 * the first load, refresh for a swipe and loadMore for later pages.
 */
package com.pv.pvtrades.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;

import java.util.List;

/**
 * @Description: SwipeRefresh刷新，V基类Activity
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends RecycleViewActivity<P, A, M> implements BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout mSwipeRefreshWidget;

    /**
     * page starts at 1 and counts pages requested rather than pages received; count is the page
     * size sent with every getList.
     */
    public int page = 1;
    public int count = 20;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        // Without a swipe_refresh_widget view the list still loads, but no pull-to-refresh
        // listener is set.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    SwipeRefreshActivity.this.requestDataRefresh();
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
        // The page advances before the request, so the first load-more asks for page 2.
        page += 1;
        presenter.getList(rootView, page, count, BasePresenter.LOADING_MORE_TYPE);
    }

    @Override
    public void refresh(List<M> data, int countTotal) {
        // The adapter gets the new list and the data field is pointed at that same list.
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
