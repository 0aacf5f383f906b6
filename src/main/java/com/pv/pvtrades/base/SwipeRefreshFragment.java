package com.pv.pvtrades.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;

import java.util.List;

/**
 * @Description: SwipeRefresh刷新，V基类Fragment
 * Adds pull-to-refresh and paged loading to RecycleViewFragment, as SwipeRefreshActivity does for
 * activities. The first page is requested once the views are set up, a swipe (or
 * requestDataRefresh) goes back to page 1, and each load-more asks for the next page. The
 * presenter answers with addDatas, refresh or loadMore.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends RecycleViewFragment<P, A, M> implements BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout mSwipeRefreshWidget;

    /**
     * page is the last page requested, starting at 1; count is the page size sent with each
     * request.
     */
    public int page = 1;
    public int count = 20;

    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
        mSwipeRefreshWidget = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
        // Without a swipe_refresh_widget view the list still loads, only pull-to-refresh is off.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    SwipeRefreshFragment.this.requestDataRefresh();
                }
            });
        }
        // 请求数据
        presenter.getList(this.rootView, page, count, BasePresenter.DEFAULT_TYPE);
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
        // A refresh answered before the first load (a subclass may refresh right away in
        // initAllMembersView) builds the list the way the first load does.
        if (adapter == null) {
            addDatas(data, countTotal);
        } else {
            adapter.setNewData(data);
            this.data = data;
        }
        hideProgress();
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
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }
}
